/*
 * Shows the ad's star rating on ratingBar, unboxing the Double to float, then sets visibility on
 * adView's registered star view; the caller checks the rating for null first.
 */
package helpers;

import android.widget.RatingBar;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdStarRatingBinder {

    public static void bind(NativeAd nativeAd, RatingBar ratingBar, NativeAdView adView, int visibility) {
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(visibility);
    }
}
