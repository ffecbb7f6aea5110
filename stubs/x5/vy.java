// Stand-in for the ad SDK's internal NativeAd implementation (obfuscated name): no ad is ever served.
package x5;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class vy extends NativeAd {
    public Icon c;

    @Override
    public NativeAd.Image getIcon() {
        return c;
    }

    public static class Icon extends NativeAd.Image {
        public Drawable b;

        @Override
        public Drawable getDrawable() {
            return b;
        }
    }
}
