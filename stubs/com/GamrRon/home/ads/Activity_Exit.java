// Stand-in for the exit screen of an outside cross-promotion ad library: a plain Activity that closes at once,
// so that back on the home screen leaves the app as it does offline.
package com.GamrRon.home.ads;

import android.app.Activity;
import android.os.Bundle;

public class Activity_Exit extends Activity {
    /** The library's decoder; nothing is decoded here: the text is handed back as it was given. */
    public static String decode(String text) {
        return text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
