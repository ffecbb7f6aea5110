// Stand-in for an ad-SDK internal utility (obfuscated name): the permission check hands on to the Context.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class g_2 {
    public static boolean e(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
