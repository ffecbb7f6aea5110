// Stand-in for the ad SDK's MobileAds: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, synchronously; the real SDK answers asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration();
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
