/*
 * Receives interstitial load results for Act_Cut. On success it stores the ad in the activity's
 * interstitialAd field and attaches an InterstitialAdCallback. On failure it logs the error
 * message and clears the field, so the activity's field holds an ad only after a successful load.
 */
package app.compress.ui;

import android.util.Log;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Cut;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Act_Cut cutActivity;

    public InterstitialLoadCallback(Act_Cut cutAct) {
        this.cutActivity = cutAct;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("interstitialAd==>", adError.getMessage());
        this.cutActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.cutActivity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The callback is attached as soon as the ad loads, so the later show and dismiss events
        // can clear the field again.
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }
}
