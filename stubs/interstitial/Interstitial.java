// Stand-in for the ad SDK's InterstitialAd (renamed): no ad is ever served, so none exists.
package interstitial;

public abstract class Interstitial extends InterstitialAdUnit {
    public abstract void setCallback(fullscreen.FullScreenCallback callback);
}
