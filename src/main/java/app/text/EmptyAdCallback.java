package app.text;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;
import com.google.android.gms.ads.VideoController;

public class EmptyAdCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * onVideoEnd() is overridden to do nothing. The activity argument is not kept.
     */
    @Override
    public void onVideoEnd() {
    }

    public EmptyAdCallback(Act_Video_Crop activity) {
    }
}
