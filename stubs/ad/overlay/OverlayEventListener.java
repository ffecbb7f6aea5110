// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package ad.overlay;

public interface OverlayEventListener {
    void onOverlayOpened();

    void onPause();

    void onResume();

    void onUserLeaveHint();

    void onOverlayClosed(int reason);
}
