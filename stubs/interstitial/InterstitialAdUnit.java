// Stand-in for the ad SDK's InterstitialAd (renamed): no ad is ever served, a load tells the handler that nothing
// was filled.
package interstitial;

import android.app.Activity;
import android.content.Context;

public abstract class InterstitialAdUnit {
    public static void load(Context context, String adUnitId, ads.AdRequestParams request, AdLoadHandler handler) {
        handler.onLoadFailed(new u4.j_2("No fill."));
    }

    public abstract void show(Activity activity);
}
