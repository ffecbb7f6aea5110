// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package connection;

import android.app.PendingIntent;
import android.os.Parcel;

import parcel.ParcelableBase;

public class ConnectionResult extends ParcelableBase {
    public ConnectionResult(int statusCode, PendingIntent resolution) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
