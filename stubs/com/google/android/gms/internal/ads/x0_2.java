// Stand-in for an ad-SDK internal engine (obfuscated name): only the fields app.logging.Task uses.
package com.google.android.gms.internal.ads;

public class x0_2 {
    public final Object a = new Object();
    public int g;
}
