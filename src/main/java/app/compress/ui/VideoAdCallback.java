package app.compress.ui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_CompressVideo;

public class VideoAdCallback extends com.google.android.gms.ads.d_2.a_2 {

    public VideoAdCallback(Act_CompressVideo activity) {
    }

    @Override
    public void a() {
    }

}
