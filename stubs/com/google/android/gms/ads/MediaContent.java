// Stand-in for the ad SDK's MediaContent: no ad is ever served.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
