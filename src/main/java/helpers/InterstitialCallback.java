/*
 * Stores a loaded interstitial on the given HomeScreen's public field, or sets that field to null
 * when loading fails, so after a failed load a reader of HomeScreen.interstitialAd finds null.
 */
package helpers;

import android.util.Log;

import com.draririo.video.converter.motion.avi.format.compressor.HomeScreen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the splash screen's interstitial: the only writer of HomeScreen.interstitialAd.
 */
public class InterstitialCallback extends InterstitialAdLoadCallback {

    /**
     * The screen whose field both callbacks write; it is fixed at construction.
     */
    public final HomeScreen homeScreen;

    public InterstitialCallback(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("interstitialAd==>", adError.getMessage());
        // Clearing here means an ad loaded earlier is not kept after a later failure.
        this.homeScreen.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.homeScreen.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
    }
}
