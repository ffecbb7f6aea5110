/*
 * Turns a status code and optional extras into a ConnectionResult and passes it to the subclass's
 * onResult. For status 0 it first asks shouldSkip, and unless that returns true it reports result
 * code 8. Any other status keeps its own code and takes the PendingIntent stored under
 * "pendingIntent" in extras.
 */
package app.auth.wire;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.a_2;

import connection.ConnectionResult;

public abstract class PendingResultTask extends BinderCallbackBase {

    public final a_2 callback;
    public final int statusCode;
    public final Bundle extras;

    public PendingResultTask(a_2 binderCallback, int statusCode, Bundle extras) {
        super(binderCallback, Boolean.TRUE);


        this.callback = binderCallback;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    @Override
    public final void handleResult(Object obj) {
        ConnectionResult connectionResult = null;
        if ( this.statusCode == 0 )
        {
            // When shouldSkip returns true, neither the callback nor onResult is invoked.
            if ( shouldSkip() )
            {
                return;
            }
            this.callback.C(1, null);

            connectionResult = new ConnectionResult(8, null);

        }
        else {
            // Both reporting branches call callback.C with 1 and null before the result is built.
            this.callback.C(1, null);
            Parcelable parcelable = null;
            if ( this.extras != null )
            {
                // A null extras bundle leaves the intent null, so status 6 with no extras yields
                // ConnectionResult(6, null).
                parcelable = this.extras.getParcelable("pendingIntent");
            }
            connectionResult = new ConnectionResult(this.statusCode, (PendingIntent) parcelable);
        }
        onResult(connectionResult);
    }

    public abstract boolean shouldSkip();

    public abstract void onResult(ConnectionResult result);

    @Override
    public final void cleanup() {
    }
}
