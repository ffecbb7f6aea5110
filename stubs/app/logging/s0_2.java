// Stand-in for the ad SDK's logger (obfuscated name; b5.s0_2 is the same logger): hands on to android.util.Log.
package app.logging;

import android.util.Log;

public class s0_2 {
    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
