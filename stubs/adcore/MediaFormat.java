// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class MediaFormat {
    public String mimeType;
    public String id;
    public int flags;
    public String label;
    public Object channel;
    public Object initData;

    public MediaFormat(FormatBuilder builder) {
    }
}
