/*
 * Any attached view serves; the intent is started unchanged, as the caller built it.
 */
package ui;

import android.content.Intent;
import android.view.View;

/**
 * Starts an activity from the context of the given view.
 */
public class ActivityLauncher {

    public static void launch(View view, Intent intent) {
        view.getContext().startActivity(intent);
    }
}
