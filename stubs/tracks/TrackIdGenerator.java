// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package tracks;

public class TrackIdGenerator {
    public int trackId;

    public void nextId() {
    }

    public void ensureInitialized() {
    }

    public String formatId() {
        return null;
    }
}
