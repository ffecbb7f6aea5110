/*
 * Shows drawable in iconView, then sets visibility on adView's registered icon view, which
 * NativeAdLoader passes as iconView itself.
 */
package helpers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdIconBinder {

    public static void bind(ImageView iconView, Drawable drawable, NativeAdView adView, int visibility) {
        iconView.setImageDrawable(drawable);
        adView.getIconView().setVisibility(visibility);
    }
}
