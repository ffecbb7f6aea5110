package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Swap_Video;
import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback with an empty onVideoEnd(); the activity is not stored.
 */
public class SwapVideoAdCallback extends VideoController.VideoLifecycleCallbacks
{

    public SwapVideoAdCallback(Act_Swap_Video activity) {}

    @Override
    public void onVideoEnd() {}


}
