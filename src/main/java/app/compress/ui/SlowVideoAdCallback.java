package app.compress.ui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Slow_Video;

public class SlowVideoAdCallback extends com.google.android.gms.ads.d_2.a_2 {

    public SlowVideoAdCallback(Act_Slow_Video activity) {
    }

    @Override
    public void a() {
    }

}
