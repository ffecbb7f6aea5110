// Stand-in for an ad-SDK internal type (obfuscated name): only a parameter or return type here.
package com.google.android.gms.internal.ads;

public class p0_2 {
}
