/*
 * Receives Google Mobile Ads video lifecycle callbacks for the side-by-side activity, overriding
 * only the end-of-video event, whose body does nothing.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;
import com.draririo.video.converter.motion.avi.format.compressor.Videosidebyside.Act_Side_Side;

public class SideBySideAdListener extends VideoController.VideoLifecycleCallbacks
{
    public SideBySideAdListener(Act_Side_Side activity)
    {
    }

    @Override
    public void onVideoEnd()
    {
    }
}
