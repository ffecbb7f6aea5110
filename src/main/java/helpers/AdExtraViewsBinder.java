/*
 * Looks up four views by id inside adView and registers them as its icon, price, star rating and
 * store views; an id absent from the layout registers null.
 */
package helpers;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdExtraViewsBinder {

    public static void bind(NativeAdView adView, int iconId, int priceId, int starsId, int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
    }
}
