// Stand-in for the ad SDK's AdError of a failed show (renamed): only a parameter type here.
package fullscreen;

public class ShowError {
}
