// Stand-in for the ad SDK's internal VideoOptions parcel (obfuscated name): no ad is ever served.
package x5;

public class yn {
    public yn(u4.o_2 videoOptions) {
    }
}
