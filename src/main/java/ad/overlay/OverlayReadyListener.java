/*
 * One-method callback that implementers use to receive an overlay-ready notice.
 */
package ad.overlay;

public interface OverlayReadyListener {
    void onOverlayReady();
}
