/*
 * Binder interface tied to the IObjectWrapper descriptor string. The Stub's asInterface turns an
 * IBinder into a ResultHandle.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import binder.StubBase;

public interface ResultHandle extends IInterface {

    public static abstract class Stub extends StubBase implements ResultHandle {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static ResultHandle asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ResultHandle) {
                return (ResultHandle) queryLocalInterface;
            }
            return new ResultHandleProxy(binder);

        }
    }
}
