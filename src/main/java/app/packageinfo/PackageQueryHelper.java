/*
 * Wraps PackageManager lookups behind the stored Context and decides whether the process making
 * the current Binder call is an instant app. The three lookup methods each fetch the
 * PackageManager from the context and pass their arguments straight through, so a missing package
 * reaches the caller as NameNotFoundException. isCallerInstantApp splits on whether the caller is
 * this same process. For its own UID it uses a result cached in static fields of InstantAppsCache
 * under that class's lock. For any other UID it asks the platform by package name.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import app.platform.SdkVersions;

public class PackageQueryHelper {

    @RecentlyNonNull
    public final Context context;
    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        final PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getApplicationInfo(packageName, flags);
    }
    @RecentlyNonNull
    public CharSequence getApplicationLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        final PackageManager packageManager = this.context.getPackageManager();
        // Flags of 0 are enough here because only the label is read from the ApplicationInfo.
        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        return packageManager.getApplicationLabel(applicationInfo);
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        final PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Binder.getCallingUid returns this process's own UID when no incoming IPC is being
        // handled, so this branch covers local calls as well as calls from the same process.
        if (Binder.getCallingUid() == Process.myUid()) {
            final Context context = this.context;
            // Locking on the class object serializes every read and write of the shared static
            // cache across all instances of this helper.
            synchronized (InstantAppsCache.class) {
                final Context applicationContext = context.getApplicationContext();
                // The cached result is reused only for the same application context
                if (InstantAppsCache.context == null || InstantAppsCache.instantApp == null || InstantAppsCache.context != applicationContext) {
                    // Clearing the value first means that if the lookup below throws, the context
                    // is never recorded, so the next call recomputes instead of reusing a stale
                    // answer.
                    InstantAppsCache.instantApp = null;
                    // From API 26 the platform answers directly. Earlier releases have no such
                    // query, so the presence of the named runtime class on the class loader is
                    // taken as the sign.
                    if (SdkVersions.isAtLeastO()) {
                        InstantAppsCache.instantApp = applicationContext.getPackageManager().isInstantApp();
                    } else {
                        try {
                            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                            InstantAppsCache.instantApp = true;
                        } catch (ClassNotFoundException ex) {
                            InstantAppsCache.instantApp = false;
                        }
                    }
                    // The context is recorded last, so the cache counts as valid only after a
                    // value has been stored.
                    InstantAppsCache.context = applicationContext;
                }
                return InstantAppsCache.instantApp;
            }
        }
        if (SdkVersions.isAtLeastO()) {
            // getNameForUid can return null for an unknown UID, and that case is reported as not
            // an instant app.
            final String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
        }
        // Before API 26, a caller from another process is never reported as an instant app.
        return false;
    }

    public PackageQueryHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }
}
