// Stand-in for the ad SDK's internal settings store (obfuscated name): only the members the code calls.
package com.google.android.gms.ads.internal.util;

public interface f_2 {
    Object n();

    void d(String displayCutout);
}
