// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import android.os.IBinder;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
    class ServiceStub {
        public static ServiceInterface asInterface(IBinder binder) {
            return null;
        }
    }
}
