// Stand-in for a step of the ad SDK's API-level compatibility chain (renamed): adds nothing to WebCompat.
package app.logging;

public class StorageProbe extends WebCompat {
    public StorageProbe() {
        super(null);
    }
}
