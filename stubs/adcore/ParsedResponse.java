// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import org.json.JSONObject;

public class ParsedResponse {
    public ParsedResponse(JSONObject json, AdResponseInfo info) {
    }
}
