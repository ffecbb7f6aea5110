// Stand-in for androidx MultiDexApplication (obfuscated name): a plain Application.
package b1;

import android.app.Application;

public class b_2 extends Application {
}
