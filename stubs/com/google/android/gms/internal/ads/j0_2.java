// Stand-in for an ad-SDK internal flag source (obfuscated name): only the field app.logging.Task reads.
package com.google.android.gms.internal.ads;

public class j0_2 {
    public Object e;
}
