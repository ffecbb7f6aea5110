/*
 * Requires the headline view to be registered already and to be a TextView; NativeAdLoader meets
 * this by calling AdMediaBinder first, and then tests the body with the returned view.
 */
package helpers;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdvertiserTextBinder {

    /**
     * Registers the advertiser view, fills the headline and hands the advertiser view back.
     */
    public static TextView bind(NativeAd nativeAd, TextView advertiserView, NativeAdView adView) {
        adView.setAdvertiserView(advertiserView);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        return advertiserView;
    }
}
