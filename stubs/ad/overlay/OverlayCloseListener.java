// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package ad.overlay;

public interface OverlayCloseListener {
    void onCloseClicked();
}
