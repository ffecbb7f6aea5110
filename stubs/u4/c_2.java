// Stand-in for the ad SDK's AdLoader and its Builder (obfuscated names): no ad is ever served, a load tells the
// listener that nothing was filled.
package u4;

import android.content.Context;
import android.os.RemoteException;

public class c_2 {
    public final Mapper a = new Mapper();
    public final Context b;
    public final Loader c;

    c_2(Context context, b_2 listener) {
        this.b = context;
        this.c = new Loader(listener);
    }

    public static class Mapper {
        public x5.gn a(Context context, x5.gn request) {
            return request;
        }
    }

    public static class Loader {
        final b_2 listener;

        Loader(b_2 listener) {
            this.listener = listener;
        }

        public void G1(x5.gn request) throws RemoteException {
            if (listener != null) {
                listener.c(new j_2("No fill."));
            }
        }
    }

    public static class a_2 {
        public final Options b = new Options();
        final Context context;
        b_2 listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public a_2 b(g5.b_2.c_2 onNativeAdLoaded) {
            return this;
        }

        public a_2 c(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(context, listener);
        }

        public static class Options {
            public void O3(x5.lq options) throws RemoteException {
            }
        }
    }
}
