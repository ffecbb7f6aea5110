// Stand-in for the ad SDK's AdRequest and its Builder (obfuscated names): no ad is ever served.
package u4;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
