// Stand-in for the ad SDK's internal argument checks (obfuscated name).
package com.google.android.gms.internal.ads;

public class j3_2 {
    public static void f(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
