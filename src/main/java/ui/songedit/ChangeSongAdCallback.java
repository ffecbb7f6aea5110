package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Change_Song;

/**
 * Ad callback with an empty a(); the activity is not stored.
 */
public class ChangeSongAdCallback extends com.google.android.gms.ads.d_2.a_2
{

    public ChangeSongAdCallback(Act_Change_Song activity) {}

    @Override
    public void a() {}

}
