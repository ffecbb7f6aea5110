// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public interface MediationCallback {
    void onAdFailedWithError(Object error);

    void onAdFailedWithMessage(int code, String message);

    void onAdFailed(int code);
}
