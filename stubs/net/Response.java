// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package net;

public class Response {
    public Response(String result, Object cacheEntry) {
    }
}
