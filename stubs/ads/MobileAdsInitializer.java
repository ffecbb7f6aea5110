// Stand-in for the ad SDK's MobileAds (renamed): no ad is ever served, the settings are not kept.
package ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

public class MobileAdsInitializer {
    public static void initialize(Context context, initialization.InitializationListener listener) {
        listener.onInitializationComplete(new initialization.InitializationStatus() {});
    }

    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration();
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
