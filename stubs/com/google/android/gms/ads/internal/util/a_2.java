// Stand-in for an ad-SDK internal utility (obfuscated name): no ad is ever served, so there is nothing to do.
package com.google.android.gms.ads.internal.util;

import android.app.Activity;

public class a_2 {
    public static void s(boolean enabled, Activity activity) {
    }
}
