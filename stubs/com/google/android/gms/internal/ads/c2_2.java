// Stand-in for an ad-SDK internal component (obfuscated name): only the fields app.logging.Task hands on.
package com.google.android.gms.internal.ads;

public class c2_2 {
    public Object j;
    public Object x;
    public Object y;
}
