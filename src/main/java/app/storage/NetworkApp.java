/*
 * Application subclass whose static helper reports whether the device has a usable network. The
 * activeRequests counter is only declared here.
 */
package app.storage;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkApp extends Application {
    public static int activeRequests;

    public static boolean isNetworkAvailable(Context context) {
        // From API 23 the active network must carry NET_CAPABILITY_VALIDATED. A connected network
        // without validated internet access therefore counts as offline.
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return false;
            }
            return true;
        }
        // Older releases use NetworkInfo instead, where a connection still being set up also
        // counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        } else {
            return true;
        }
    }
}
