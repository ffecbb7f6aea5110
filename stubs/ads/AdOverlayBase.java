// Stand-in for the ad SDK's ad overlay base (renamed): empty lifecycle hooks that the overlay delegates override.
package ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.ResultHandle;

public abstract class AdOverlayBase {
    public void onCreate(Bundle savedInstanceState) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onConfigurationChanged(ResultHandle configuration) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onAttachedToWindow() {
    }

    public void onUserLeaveHint() {
    }

    public void onDetachedFromWindow() {
    }
}
