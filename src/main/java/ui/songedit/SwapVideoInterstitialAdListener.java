/*
 * Receives the ads SDK's initialization-complete callback for the swap-video screen's interstitial
 * and ignores it. The constructor discards its activity argument, so this callback changes no
 * state.
 */
package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Swap_Video;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SwapVideoInterstitialAdListener implements OnInitializationCompleteListener {

    public SwapVideoInterstitialAdListener(Act_Swap_Video activity) {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
