// Stand-in for the ad SDK's AdLoadCallback (renamed): onLoaded gets the ad, onLoadFailed the error.
package interstitial;

public abstract class AdLoadHandler {
    public void onLoadFailed(u4.j_2 error) {
    }

    public void onLoaded(Object ad) {
    }
}
