/*
 * Handles an overlay launch with no usable overlay data: onCreate logs the problem, stores close
 * reason 4 in the inherited field and finishes the host activity.
 */
package ad.overlay;

import android.app.Activity;
import android.os.Bundle;

import app.logging.AdLog;

public final class InvalidOverlayActivity extends AdOverlayActivity {

    public InvalidOverlayActivity(Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AdLog.debug("AdOverlayParcel is null or does not contain valid overlay type.");
        this.closeReason = 4;
        this.activity.finish();
    }
}
