// Stand-in for the ad SDK's internal VideoOptions parcel (obfuscated name): no ad is ever served.
package x5;

public class yn {
    public yn(com.google.android.gms.ads.VideoOptions videoOptions) {
    }
}
