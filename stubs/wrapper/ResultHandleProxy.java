// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package wrapper;

import android.os.IBinder;

public class ResultHandleProxy implements ResultHandle {
    public ResultHandleProxy(IBinder binder) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
