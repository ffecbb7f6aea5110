// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class FormatBuilder {
    public String id;
    public String mimeType;
    public int flags;
    public String label;
    public Object channel;
    public Object initData;
}
