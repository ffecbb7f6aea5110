// Stand-in for the ad SDK's VideoOptions and its Builder (obfuscated names): no ad is ever served.
package u4;

public class o_2 {
    public o_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
