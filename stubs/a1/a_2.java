// Stand-in for androidx LocalBroadcastManager (obfuscated name): only the receiver tables that HomeScreen reads
// and writes (b = receivers, c = actions) and the ReceiverRecord c_2.
package a1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    private static a_2 instance;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    /**
     * The context is ignored here, while androidx's LocalBroadcastManager.getInstance keeps the
     * first caller's application context.
     */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean d;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            this.a = filter;
            this.b = receiver;
        }
    }
}
