package convertui;

import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;

public class VideoLifecycleListener extends com.google.android.gms.ads.d_2.a_2 {

    public VideoLifecycleListener(Act_Video_Convert activity) {
    }

    @Override
    public void a() {
    }

}
