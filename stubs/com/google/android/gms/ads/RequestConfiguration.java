// Stand-in for the ad SDK's RequestConfiguration and its Builder: no ad is ever served, the settings are not kept.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * Returns an empty builder; the real one copies this configuration's settings.
     */
    public Builder toBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
