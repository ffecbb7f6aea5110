// Stand-in for the ad SDK's internal ad WebView (obfuscated name): only the member the code calls.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface f2_2 {
    void b(String name, Map params);
}
