// Stand-in for the ad SDK's OnInitializationCompleteListener (renamed).
package ads.initialization;

public interface InitializationListener {
    void onInitialized(y4.b_2 status);
}
