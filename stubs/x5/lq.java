// Stand-in for the ad SDK's internal NativeAdOptions parcel (obfuscated name): no ad is ever served.
package x5;

public class lq {
    public lq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, yn videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
