/*
 * Reports 2 when the app holds the network-state permission and mobile data is enabled, else 1;
 * the && means isDataEnabled is never called without the permission.
 */
package app.logging;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.util.g_2;

import runtime.AdServices;

@TargetApi(26)
public class DataConnectionType extends NetworkProbe {
    @Override
    public final int getNetworkType(Context context, TelephonyManager telephonyManager) {
        g_2 ua = AdServices.instance.util;
        return g_2.e(context, "android.permission.ACCESS_NETWORK_STATE") && telephonyManager.isDataEnabled() ? 2 : 1;
    }
}
