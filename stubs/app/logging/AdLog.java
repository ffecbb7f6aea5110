// Stand-in for the ad SDK's logger (renamed): hands on to android.util.Log.
package app.logging;

import android.util.Log;

public class AdLog {
    public static void e(String message) {
        Log.e("Ads", message);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }
}
