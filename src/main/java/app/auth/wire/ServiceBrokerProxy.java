/*
 * Client-side proxy that sends a callback registration to a remote service broker binder as
 * transaction 46. registerCallback writes the interface token, the caller's binder, an int 1 and
 * the request, then waits for the reply.
 */
package app.auth.wire;

import android.os.IBinder;
import android.os.Parcel;

import binder.StubBase;

public final class ServiceBrokerProxy implements ServiceBroker {
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final void registerCallback(BinderWriter binderWriter, ConnectionCallback callback) {
        try {
            Parcel p = Parcel.obtain();

            Parcel parcel2 = Parcel.obtain();
            try {
                p.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // binderWriter must be a StubBase, or this cast throws ClassCastException.
                p.writeStrongBinder((StubBase) binderWriter);
                p.writeInt(1);
                RequestWriter.write(callback, p, 0);
                binder.transact(46, p, parcel2, 0);
                // readException rethrows any exception the remote side recorded, and the finally
                // block recycles both parcels even then.
                parcel2.readException();
            } finally {
                parcel2.recycle();
                p.recycle();
            }
        } catch (Throwable thrown) {
            // exceptions from the transaction pass on unchanged
            throw rethrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Throws the given Throwable unchecked through an inferred type parameter, so checked
     * exceptions such as RemoteException leave unwrapped. The return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
