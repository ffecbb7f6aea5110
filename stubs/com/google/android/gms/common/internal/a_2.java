// Stand-in for a Play-services client internal (obfuscated): only compiles what the code calls.
package com.google.android.gms.common.internal;

public class a_2 {
    public void C(int state, Object service) {
    }
}
