// Stand-in for the ad SDK's AdOverlayInfoParcel: only the fields the overlay delegate reads; no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
    public ads.AdClickListener i;
    public ads.OverlayCreationListener F;
    public ad.overlay.OverlayEventListener j;
    public LauncherInfo h;
    public Object p;

    public static class LauncherInfo {
        public Object launchConfig;
    }
}
