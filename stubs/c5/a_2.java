// Stand-in for the ad SDK's InterstitialAd (obfuscated name): no ad is ever served, a load tells the callback
// that nothing was filled.
package c5;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, u4.d_2 request, b_2 callback) {
        callback.onLoadFailed(new u4.j_2("No fill."));
    }

    public abstract void d(Activity activity);
}
