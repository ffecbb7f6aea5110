// Stand-in for the ad SDK's internal MediaContent implementation (obfuscated name): no ad is ever served.
package x5;

public abstract class ln {
    public abstract com.google.android.gms.ads.VideoController a();
}
