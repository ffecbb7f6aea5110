/*
 * Two callbacks, onOverlayVisibility and onOverlayOrientation, that receive overlay visibility
 * changes and orientation values.
 */
package ad.overlay;

public interface OverlayCallbacks {

    void onOverlayVisibility(boolean isVisible);

    void onOverlayOrientation(int orientation);
}
