// Stand-in for the ad SDK's AdSize (obfuscated name): no ad is ever served.
package u4;

import android.content.Context;

public class e_2 {
    public static e_2 a(Context context, int width) {
        return new e_2();
    }
}
