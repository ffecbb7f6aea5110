// Stand-in for the ad SDK's AdSize (renamed): no ad is ever served.
package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class BannerSize extends AdSize {
    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize();
    }
}
