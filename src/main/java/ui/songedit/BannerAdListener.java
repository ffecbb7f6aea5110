/*
 * Receives the ads SDK's initialization-complete callback for the song screen and does nothing
 * with it. The activity passed to the constructor is not kept, so this callback never changes
 * screen state.
 */
package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BannerAdListener implements OnInitializationCompleteListener
{

    public BannerAdListener(Act_Song activity) {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
