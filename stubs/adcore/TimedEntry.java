// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class TimedEntry {
    public long createdAt;
    public DeviceInfo info;

    public TimedEntry(DeviceInfo info) {
    }
}
