// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package ad.overlay;

import android.app.Activity;
import android.os.Bundle;

public class AdOverlayActivity {
    public int closeReason;
    public Activity activity;

    public AdOverlayActivity(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
