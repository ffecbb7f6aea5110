// Stand-in for the ad SDK's MobileAds (obfuscated name): no ad is ever served.
package u4;

import android.content.Context;

public class l_2 {
    public static void b(Context context, y4.c_2 listener) {
        listener.a(new y4.b_2() {});
    }

    public static com.google.android.gms.ads.c_2 a() {
        return new com.google.android.gms.ads.c_2(-1, -1, null, null);
    }

    public static void c(com.google.android.gms.ads.c_2 configuration) {
    }
}
