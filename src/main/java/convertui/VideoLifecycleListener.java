/*
 * Ad video lifecycle callback for the convert screen; the activity passed in is not kept and
 * onVideoEnd does nothing.
 */
package convertui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;
import com.google.android.gms.ads.VideoController;

public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    public VideoLifecycleListener(Act_Video_Convert activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
