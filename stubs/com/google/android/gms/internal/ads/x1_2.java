// Stand-in for the ad SDK's internal settable result (obfuscated name): the result is dropped.
package com.google.android.gms.internal.ads;

public class x1_2<T> {
    public void b(T value) {
    }
}
