// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package ad.overlay;

import android.animation.AnimatorListenerAdapter;

public class CloseButtonFadeListener extends AnimatorListenerAdapter {
    public CloseButtonFadeListener(CloseButtonView view) {
    }
}
