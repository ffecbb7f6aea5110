package app.text;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class EmptyAdCallback extends com.google.android.gms.ads.d_2.a_2 {
    /**
     * a() is overridden to do nothing. The activity argument is not kept.
     */
    @Override
    public void a() {
    }

    public EmptyAdCallback(Act_Video_Crop activity) {
    }
}
