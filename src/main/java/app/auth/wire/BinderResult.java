/*
 * Carries a binder, a ConnectionResult and two flags across a Parcel, and turns the binder into a
 * ServiceInterface when asked. writeToParcel writes five numbered fields inside one header. equals
 * compares only the connection result and the service built from each binder.
 */
package app.auth.wire;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionResult;
import parcel.ParcelableBase;
import parcel.ParcelWriter;

public final class BinderResult extends ParcelableBase {
    public static final Parcelable.Creator<BinderResult> CREATOR = new BinderResultCreator();

    public final int version;

    public final IBinder binder;

    public final ConnectionResult connectionResult;

    public final boolean connected;


    public final boolean ready;

    public BinderResult(int version, IBinder binder, ConnectionResult connectionResult, boolean connected, boolean ready) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.connected = connected;
        this.ready = ready;
    }


    /**
     * Returns null when no binder was sent, and otherwise calls ServiceStub.asInterface on each
     * call.
     */
    public final ServiceInterface getService() {

        if ( binder == null )
        {
            return null;
        }
        return ServiceInterface.ServiceStub.asInterface(this.binder);
    }


    @Override
    public final boolean equals(Object obj) {
        if ( !(obj instanceof BinderResult) )
        {
            return false;
        }


        if ( this == obj )
        {
            return true;
        }

        BinderResult other = (BinderResult) obj;
        // version, connected and ready play no part in equality. connectionResult is dereferenced
        // directly, so it must be non-null here.
        return this.connectionResult.equals(other.connectionResult) && ObjectsUtil.equal(this.getService(), other.getService());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        dest.writeInt(262145);
        dest.writeInt(this.version);
        ParcelWriter.writeBinder(dest, 2, this.binder, false);
        ParcelWriter.writeParcelable(dest, 3, this.connectionResult, flags, false);
        // Booleans go on the wire as ints, 1 for true and 0 for false.
        dest.writeInt(262148);
        dest.writeInt(this.connected ? 1 : 0);
        dest.writeInt(262149);
        dest.writeInt(this.ready ? 1 : 0);
        ParcelWriter.endHeader(dest, header);
    }

}
