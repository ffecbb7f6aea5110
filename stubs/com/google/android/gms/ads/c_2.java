// Stand-in for the ad SDK's RequestConfiguration and its Builder (obfuscated names): no ad is ever served, the
// settings are not kept.
package com.google.android.gms.ads;

import java.util.List;

public class c_2 {
    public c_2(int childDirectedTag, int underAgeTag, String maxAdContentRating, List<String> testDeviceIds) {
    }

    public a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public a_2 c(int tag) {
            return this;
        }

        public a_2 b(String maxAdContentRating) {
            return this;
        }

        public c_2 a() {
            return new c_2(-1, -1, null, null);
        }
    }
}
