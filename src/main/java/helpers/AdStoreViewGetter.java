/*
 * Sets the visibility of adView's registered store view and returns it, so a caller can fill it in
 * one expression.
 */
package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdStoreViewGetter {

    public static View get(NativeAdView adView, int visibility) {
        adView.getStoreView().setVisibility(visibility);
        return adView.getStoreView();
    }
}
