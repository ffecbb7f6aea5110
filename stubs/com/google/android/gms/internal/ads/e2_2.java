// Stand-in for an ad-SDK internal loader component (obfuscated name): only the fields app.logging.Task hands on.
package com.google.android.gms.internal.ads;

public class e2_2 {
    public Object j;
    public Object w;
    public Object x;
}
