package app.compress.ui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Fast_Video;

public class FastVideoAdCallback extends com.google.android.gms.ads.d_2.a_2 {

    public FastVideoAdCallback(Act_Fast_Video activity) {
    }

    @Override
    public void a() {
    }

}
