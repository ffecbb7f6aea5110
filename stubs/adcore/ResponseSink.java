// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public interface ResponseSink {
    void accept(String response);
}
