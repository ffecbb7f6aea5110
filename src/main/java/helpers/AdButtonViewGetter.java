/*
 * Sets the visibility of adView's registered call-to-action view and returns it, so a caller can
 * set its text in one expression.
 */
package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdButtonViewGetter {

    public static View get(NativeAdView adView, int visibility) {
        adView.getCallToActionView().setVisibility(visibility);
        return adView.getCallToActionView();
    }
}
