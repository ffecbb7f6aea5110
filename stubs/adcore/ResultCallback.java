// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
