// Stand-in for the ad SDK's AdListener: no ad is ever served.
package com.google.android.gms.ads;

/**
 * Only onAdFailedToLoad is declared, unlike the SDK's AdListener, which also has onAdLoaded,
 * onAdOpened, onAdClicked and onAdClosed.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
