// Stand-in for the ad SDK's AdView, the banner (obfuscated name): a plain empty view, no ad is ever served.
package u4;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    public void b(d_2 request) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
