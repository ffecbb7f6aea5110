package helpers;

import android.app.Activity;

/**
 * Video lifecycle callback of the home screens' native ads; it does nothing.
 */
public class AdVideoCallback extends com.google.android.gms.ads.d_2.a_2 {

    public AdVideoCallback(Activity activity) {
    }

    @Override
    public void a() {
    }
}
