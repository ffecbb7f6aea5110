// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package overlay;

import client.BinderCallbackBase;
import signin.AdExtraViewsBinder;

public class AdBodyBinder implements Runnable {
    public AdBodyBinder(BinderCallbackBase callbacks, AdExtraViewsBinder response) {
    }

    @Override
    public void run() {
    }
}
