// Stand-in for an ad-SDK internal service registry (renamed): only compiles what the code calls.
package runtime;

import app.logging.AdSettings;
import com.google.android.gms.ads.internal.util.g_2;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final SettingsSource settingsSource = new SettingsSource();
    public final g_2 util = null;
    public final Clock clock = new Clock();

    public static class SettingsSource {
        public AdSettings current() {
            return null;
        }
    }

    public static class Clock {
        public long currentTimeMillis() {
            return 0;
        }
    }
}
