/*
 * A base set of platform helpers with default behavior: handleConfigChange returns false,
 * setFullscreen does nothing, and getNetworkType returns 1001. Every other instance method
 * executes throw null, which raises a NullPointerException. A plain WebCompat is therefore usable
 * only for those defaults and the static isSystemUid check.
 */
package app.logging;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.g2_2;

import java.io.InputStream;
import java.util.Map;

import compat.AccessTag;

@TargetApi(16)
public class WebCompat {

    // True for the root (0) and system (1000) uids.
    public static final boolean isSystemUid() {
        int uid = android.os.Process.myUid();
        // Reads the process's own uid, so the answer stays the same for the life of the process.
        return uid == 0 || uid == 1000;
    }

    public WebCompat(AccessTag tag) {
    }
    /**
     * Returning false reports the configuration change as not handled here.
     */
    public boolean handleConfigChange(Activity activity, Configuration newConfig) {
        return false;
    }
    public int getSettingInt(ContentResolver resolver) {
        throw null;
    }
    public int getSettingLong(ContentResolver resolver) {
        throw null;
    }
    public Drawable createBlurredDrawable(Context context, Bitmap bitmap, boolean z, float radius) {
        throw null;
    }
    public String getWebViewUserAgent(Context context) {
        throw null;
    }
    public void clearWebViewData(Context context) {
        throw null;
    }
    public boolean setupWebSettings(Context context, WebSettings webSettings) {
        throw null;
    }
    public int getMinApiLevel() {
        throw null;
    }
    public long getAvailableStorageKb() {
        throw null;
    }
    public boolean isViewVisible(View view) {
        throw null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        throw null;
    }
    public int getMaxVersion() {
        throw null;
    }
    /**
     * Has no body, so a plain WebCompat leaves the activity's window unchanged.
     */
    public void setFullscreen(Activity activity) {
    }
    public CookieManager getCookieManager(Context context) {
        throw null;
    }
    public WebResourceResponse interceptRequest(String str, String str2, int i, String str3, Map<String, String> map, InputStream inputStream) {
        throw null;
    }
    public g2_2 loadResource(f2_2 webView, com.google.android.gms.internal.ads.a0_2 client, boolean enabled) {
        throw null;
    }
    /**
     * Returns the fixed 1001 without reading either argument.
     */
    public int getNetworkType(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }
}
