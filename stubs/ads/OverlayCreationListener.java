// Stand-in for the ad SDK's overlay creation listener (renamed).
package ads;

public interface OverlayCreationListener {
    void onOverlayCreated();
}
