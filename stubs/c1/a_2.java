// Stand-in for androidx PreferenceManager (obfuscated name): hands on to the platform's default SharedPreferences.
package c1;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class a_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
