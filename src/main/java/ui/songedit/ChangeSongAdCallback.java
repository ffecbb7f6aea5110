package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Change_Song;
import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback with an empty onVideoEnd(); the activity is not stored.
 */
public class ChangeSongAdCallback extends VideoController.VideoLifecycleCallbacks
{

    public ChangeSongAdCallback(Act_Change_Song activity) {}

    @Override
    public void onVideoEnd() {}

}
