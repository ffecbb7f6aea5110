// Stand-in for the ad SDK's InitializationStatus (obfuscated name).
package y4;

public interface b_2 {
}
