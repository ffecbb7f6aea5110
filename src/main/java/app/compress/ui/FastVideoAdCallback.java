/*
 * Video lifecycle callback built for Act_Fast_Video. It ignores the activity it is given and does
 * nothing when the video ends.
 */
package app.compress.ui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Fast_Video;
import com.google.android.gms.ads.VideoController;

public class FastVideoAdCallback extends VideoController.VideoLifecycleCallbacks {

    public FastVideoAdCallback(Act_Fast_Video activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
