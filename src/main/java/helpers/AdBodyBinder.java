/*
 * Only tests for a body: it neither sets text nor changes visibility, which NativeAdLoader does
 * from the returned value.
 */
package helpers;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdBodyBinder {

    /**
     * Null when the ad has no body text, otherwise the given view.
     */
    public static TextView bind(NativeAd nativeAd, TextView textView) {
        return nativeAd.getBody() == null ? null : textView;
    }
}
