// Stand-in for the ad SDK's AdListener (obfuscated name): no ad is ever served.
package u4;

public abstract class b_2 {
    public void c(j_2 error) {
    }
}
