// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.Map;

public class NetworkResponse {
    public byte[] data;
    public Map<String, String> headers;
}
