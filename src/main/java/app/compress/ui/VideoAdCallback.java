/*
 * Video lifecycle callback built for Act_CompressVideo. It ignores the activity it is given and
 * does nothing when the video ends.
 */
package app.compress.ui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_CompressVideo;
import com.google.android.gms.ads.VideoController;

public class VideoAdCallback extends VideoController.VideoLifecycleCallbacks {

    public VideoAdCallback(Act_CompressVideo activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
