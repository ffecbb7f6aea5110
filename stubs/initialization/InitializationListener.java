// Stand-in for the ad SDK's OnInitializationCompleteListener (renamed).
package initialization;

public interface InitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
