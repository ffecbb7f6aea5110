/*
 * Full-screen callbacks for an interstitial that InterstitialLoadCallback loaded into Act_Cut.
 * Failing to show and being dismissed both clear the activity's interstitialAd field, so that ad
 * object is not shown again. A successful show only logs.
 */
package app.compress.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public InterstitialAdCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Reaches the activity through the load callback that created this object.
        this.owner.cutActivity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.cutActivity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }
}
