package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

/**
 * Ad callback with an empty a(); the activity is not stored.
 */
public class ShareAdCallback extends com.google.android.gms.ads.d_2.a_2 {

    public ShareAdCallback(Act_Share activity) {}

    @Override
    public void a() {}

}
