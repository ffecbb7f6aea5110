// Stand-in for androidx MultiDex (obfuscated name): nothing to install here.
package b1;

import android.content.Context;

public final class a_2 {
    public static void e(Context context) {
    }
}
