// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.Map;

import net.Response;

public abstract class Request {
    public Request(int method, String url, ErrorListener listener) {
    }

    public abstract Map<String, String> getHeaders();

    public abstract void deliverResponse(Object response);

    public abstract Response parseResponse(NetworkResponse response);

    public abstract byte[] getBody();
}
