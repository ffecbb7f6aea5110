// Stand-in for the ad SDK's AdSize: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Context and width are ignored and a sizeless AdSize is returned, while the SDK works out
        // a banner size for the width.
        return new AdSize();
    }
}
