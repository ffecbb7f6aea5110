package helpers;

import android.util.Log;

import com.draririo.video.converter.motion.avi.format.compressor.HomeScreen;

import c5.a_2;
import c5.b_2;

/**
 * Load callback of the splash screen's interstitial: the only writer of HomeScreen.interstitialAd.
 */
public class InterstitialCallback extends b_2 {

    public final HomeScreen homeScreen;

    public InterstitialCallback(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onLoadFailed(u4.j_2 adError) {
        Log.i("interstitialAd==>", adError.b);
        this.homeScreen.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object adObject) {
        this.homeScreen.interstitialAd = (a_2) adObject;
        Log.i("interstitialAd==>", "onAdLoaded");
    }
}
