// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class StubBase extends Binder implements IInterface {
    public StubBase(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
