// Stand-in for an ad-SDK internal signal bundle (obfuscated name): only the constructor the code calls.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class l1_2 {
    public l1_2(Bundle bundle, Object source, Object details, Object label, Object entries, Object marker, Object value,
            Object settings, Object ref1, Object ref2) {
    }
}
