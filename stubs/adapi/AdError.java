// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adapi;

public class AdError {
    public int code;
    public String message;
    public String domain;

    public Object toInternal() {
        return null;
    }
}
