// Stand-in for the ad SDK's OnInitializationCompleteListener (obfuscated name).
package y4;

public interface c_2 {
    void a(b_2 status);
}
