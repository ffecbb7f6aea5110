/*
 * Video lifecycle callback built for Act_Slow_Video. It ignores the activity it is given and does
 * nothing when the video ends.
 */
package app.compress.ui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Slow_Video;
import com.google.android.gms.ads.VideoController;

public class SlowVideoAdCallback extends VideoController.VideoLifecycleCallbacks {

    public SlowVideoAdCallback(Act_Slow_Video activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
