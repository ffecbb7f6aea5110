// Stand-in for the ad SDK's internal AdRequest (obfuscated name): no ad is ever served.
package x5;

public class gn {
    public gn(fn builder) {
    }
}
