// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package client;

import android.os.Handler;

public class BinderCallbackBase {
    public Handler handler;
}
