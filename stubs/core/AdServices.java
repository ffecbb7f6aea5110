// Stand-in for an ad-SDK internal service registry (renamed): only compiles what the code calls.
package core;

import android.app.Activity;
import android.content.res.Resources;

public class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final ResourceProvider resourceProvider = new ResourceProvider();
    public final AdLauncher adLauncher = new AdLauncher();

    public static class ResourceProvider {
        public Resources getResources() {
            return null;
        }
    }

    public static class AdLauncher {
        public boolean launch(Activity activity, Object overlayInfo, Object listener, Object launchConfig) {
            return false;
        }
    }
}
