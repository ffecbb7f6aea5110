package app.ads;

import com.google.android.gms.ads.d_2;
import com.draririo.video.converter.motion.avi.format.compressor.Videosidebyside.Act_Side_Side;

public class SideBySideAdListener extends d_2.a_2
{
    /**
     * Takes the activity but never stores it, so the listener keeps no reference to it.
     */
    public SideBySideAdListener(Act_Side_Side activity)
    {
    }

    @Override
    public void a()
    {
    }
}
