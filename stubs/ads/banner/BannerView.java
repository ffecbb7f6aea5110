// Stand-in for the ad SDK's AdView, the banner (renamed): a plain empty view, no ad is ever served.
package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
