// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import android.os.IInterface;

public interface ServiceBroker extends IInterface {
    void registerCallback(BinderWriter binderWriter, ConnectionCallback callback);
}
