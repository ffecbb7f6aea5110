// Stand-in for an ad-SDK internal reflective caller (obfuscated name): nothing to call here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class o1_2 {
    public Object n(String method, Context context) {
        return null;
    }
}
