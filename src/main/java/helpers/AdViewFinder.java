/*
 * Looks up a child of adView by id; the result is null when no view has that id.
 */
package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdViewFinder {

    public static View find(NativeAdView adView, int id) {
        return adView.findViewById(id);
    }
}
