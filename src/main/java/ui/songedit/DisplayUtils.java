/*
 * Fills a new DisplayMetrics from a Display, so callers get its density and pixel size in one
 * call.
 */
package ui.songedit;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils
{
    public static DisplayMetrics getDisplayMetrics(final Display display) {
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }
}
