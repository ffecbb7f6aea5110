// Stand-in for the ad SDK's LoadAdError (obfuscated name): no ad is ever served.
package u4;

public class j_2 {
    public final String b;

    public j_2(String message) {
        this.b = message;
    }
}
