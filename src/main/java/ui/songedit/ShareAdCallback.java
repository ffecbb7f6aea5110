package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;
import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback with an empty onVideoEnd(); the activity is not stored.
 */
public class ShareAdCallback extends VideoController.VideoLifecycleCallbacks {

    public ShareAdCallback(Act_Share activity) {}

    @Override
    public void onVideoEnd() {}

}
