package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Swap_Video;

/**
 * Ad callback with an empty a(); the activity is not stored.
 */
public class SwapVideoAdCallback extends com.google.android.gms.ads.d_2.a_2
{

    public SwapVideoAdCallback(Act_Swap_Video activity) {}

    @Override
    public void a() {}


}
