/*
 * Stores the display cutout geometry in the current ad settings each time the view receives window
 * insets, then passes the insets to the view's default handling. Settings are read fresh from
 * AdServices.instance on every call. The cutout string is written only while the settings' n()
 * returns null. Otherwise the pass only calls a_2.s and forwards the insets.
 */
package app.logging;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.Locale;

import runtime.AdServices;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public CutoutInsetsListener(com.google.android.gms.ads.internal.util.a_2 ua, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Activity activity = this.activity;
        AdServices services = AdServices.instance;
        // A write happens only when n() is null; when the insets carry no cutout, the empty string
        // is stored rather than leaving the old value.
        if (((com.google.android.gms.ads.internal.util.f_2) services.settingsSource.current()).n() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                AdSettings settings = AdServices.instance.settingsSource.current();
                String str = "";
                // Joins the cutout rectangles as "left,top,right,bottom|...".
                for (Rect rect : displayCutout.getBoundingRects()) {
                    String format = String.format(Locale.US, "%d,%d,%d,%d",
                            rect.left, rect.top, rect.right, rect.bottom);
                    // The separator is added before every rectangle but the first, so two rects
                    // give e.g. "0,0,100,80|0,1900,100,1980".
                    if (!TextUtils.isEmpty(str)) {
                        str = String.valueOf(str).concat("|");
                    }
                    String valueOf = String.valueOf(str);
                    String valueOf2 = String.valueOf(format);
                    str = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                }
                ((com.google.android.gms.ads.internal.util.f_2) settings).d(str);
            } else {
                ((com.google.android.gms.ads.internal.util.f_2) services.settingsSource.current()).d("");
            }
        }
        com.google.android.gms.ads.internal.util.a_2.s(false, activity);
        // Delegating to the view keeps the platform's normal inset handling and returns its
        // result.
        return view.onApplyWindowInsets(windowInsets);
    }
}
