// Stand-in for an ad-SDK internal caption reader (obfuscated name): reads nothing.
package com.google.android.gms.internal.ads;

import adcore.TrackOutput;
import media.DataBuffer;

public class t5_2 {
    public static void c(long timestamp, DataBuffer buffer, TrackOutput[] outputs) {
    }
}
