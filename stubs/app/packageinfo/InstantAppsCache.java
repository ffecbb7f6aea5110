// Stand-in for a Play-services instant-app cache (renamed): only compiles what the code calls.
package app.packageinfo;

import android.content.Context;

public class InstantAppsCache {
    public static Context context;
    public static Boolean instantApp;
}
