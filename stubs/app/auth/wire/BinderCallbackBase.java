// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import com.google.android.gms.common.internal.a_2;

public abstract class BinderCallbackBase {
    public BinderCallbackBase(a_2 client, Boolean listener) {
    }

    public abstract void handleResult(Object result);

    public abstract void cleanup();
}
