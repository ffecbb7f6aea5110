// Stand-in for the ad SDK's FullScreenContentCallback (renamed).
package fullscreen;

public abstract class FullScreenCallback {
    public void onShown() {
    }

    public void onShowFailed(ShowError error) {
    }

    public void onDismissed() {
    }
}
