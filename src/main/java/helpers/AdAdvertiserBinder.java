/*
 * Writes the ad's advertiser into textView, then applies visibility to adView's registered
 * advertiser view; NativeAdLoader passes that same view with 0, View.VISIBLE.
 */
package helpers;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdAdvertiserBinder {

    public static void bind(NativeAd nativeAd, TextView textView, NativeAdView adView, int visibility) {
        textView.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(visibility);
    }
}
