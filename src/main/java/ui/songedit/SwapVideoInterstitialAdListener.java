package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Swap_Video;

import ads.initialization.InitializationListener;

/**
 * Initialization listener with an empty callback; the activity is not stored.
 */
public class SwapVideoInterstitialAdListener implements InitializationListener {

    public SwapVideoInterstitialAdListener(Act_Swap_Video activity) {}

    @Override
    public void onInitialized(y4.b_2 status) {}
}
