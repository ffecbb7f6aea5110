/*
 * Stores an Intent, the Activity to start it from and a request code as final fields, and adds
 * nothing else to ActivityRequestBase.
 */
package app.auth.wire;

import android.app.Activity;
import android.content.Intent;

public final class ActivityRequest extends ActivityRequestBase {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;


    public ActivityRequest(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;

    }


}
