// Stand-in for a step of the ad SDK's API-level compatibility chain (renamed): adds nothing to WebCompat.
package app.logging;

public class NetworkProbe extends WebCompat {
    public NetworkProbe() {
        super(null);
    }
}
