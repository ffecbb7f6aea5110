/*
 * Subclasses VideoController.VideoLifecycleCallbacks, so an instance can be passed where
 * NativeAdLoader.load expects a screen's video callback.
 */
package helpers;

import android.app.Activity;
import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback of the home screens' native ads; it does nothing.
 */
public class AdVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public AdVideoCallback(Activity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
