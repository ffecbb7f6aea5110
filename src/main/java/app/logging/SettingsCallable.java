/*
 * Packs five unrelated background jobs into one Callable, chosen by the kind field that each
 * constructor fixes. The jobs are: configuring a WebSettings for caching, storage and zoom;
 * returning cached or fresh DeviceInfo per Context; fetching an app instance id through o1_2;
 * building an l1_2 from a collected Bundle; and pairing a JSON body with an AdResponseInfo. The
 * two Object fields carry each job's inputs, and call() casts them back by kind, so they must hold
 * the types the matching constructor stored. Cases 3 and 4 block on their futures.
 */
package app.logging;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.o1_2;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

import adcore.AdResponseInfo;
import adcore.CacheFlags;
import adcore.DeviceInfo;
import adcore.FlagConfig;
import adcore.Flags;
import adcore.InfoBuilder;
import adcore.ObservableFuture;
import adcore.ParsedResponse;
import adcore.SignalCollector;
import adcore.TimedEntry;
import adcore.ValueHolder;
import runtime.AdServices;

public final class SettingsCallable implements Callable {

    public SettingsCallable(ObservableFuture obj, ObservableFuture obj2) {
        this.kind = 4;
        this.first = obj;
        this.second = obj2;
    }

    public SettingsCallable(Context context, WebSettings webSettings) {
        this.kind = 0;
        this.first = context;
        this.second = webSettings;
    }

    public SettingsCallable(o1_2 source, Context context) {
        this.kind = 2;
        this.second = source;
        this.first = context;
    }

    public SettingsCallable(SignalCollector collector, ObservableFuture future) {
        this.kind = 3;
        this.first = collector;
        this.second = future;
    }

    public SettingsCallable(ValueHolder holder, Context context) {
        this.kind = 1;
        this.second = holder;
        this.first = context;
    }

    /**
     * Set once per constructor: 0 web settings, 1 device info, 2 instance id, 3 signal bundle, 4
     * parsed response. Any value other than 0 to 3 falls to the parsed-response branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                {
                    Context context2 = (Context) this.first;
                    WebSettings webSettings = (WebSettings) this.second;
                    // App cache is set up only when the context has a cache directory; database
                    // and DOM storage are enabled either way.
                    if (context2.getCacheDir() != null) {
                        webSettings.setAppCachePath(context2.getCacheDir().getAbsolutePath());
                        webSettings.setAppCacheMaxSize(0L);
                        webSettings.setAppCacheEnabled(true);
                    }
                    webSettings.setDatabasePath(context2.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setDisplayZoomControls(false);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setSupportZoom(true);

                    // Text zoom is pinned at 100 percent only while the flag is on; otherwise the
                    // WebView's own setting stays.
                    if (((Boolean) FlagConfig.current.store.get(Flags.textZoomFlag)).booleanValue()) {
                        webSettings.setTextZoom(100);
                    }

                    webSettings.setAllowContentAccess(false);
                    return Boolean.TRUE;
                }
            case 1:
                {
                    Context context = (Context) this.first;
                    ValueHolder holder = (ValueHolder) this.second;
                    // The holder's value is a WeakHashMap keyed by Context, so an entry disappears
                    // once its context is no longer strongly reachable.
                    TimedEntry entry = (TimedEntry) ((WeakHashMap) holder.value).get(context);
                    DeviceInfo info;
                    // Reuse the cached info while it has not expired.
                    if (entry != null && (Long) CacheFlags.expiryMillis.read() + entry.createdAt
                            >= AdServices.instance.clock.currentTimeMillis()) {
                        // Example: an entry created at 1000 with a 500 ms expiry is reused through
                        // time 1500, building from the old info. Either way, the result is stored
                        // back as a new TimedEntry that replaces this context's entry.
                        info = new InfoBuilder(context, entry.info).build();
                    } else {
                        info = new InfoBuilder(context).build();
                    }
                    ((WeakHashMap) holder.value).put(context, new TimedEntry(info));
                    return info;
                }
            case 2:
                {
                    o1_2 source = (o1_2) this.second;
                    Context context = (Context) this.first;
                    return (String) source.n("getAppInstanceId", context);
                }
            case 3:
                {
                    SignalCollector collector = (SignalCollector) this.first;
                    Future future = (ObservableFuture) this.second;
                    Objects.requireNonNull(collector);
                    // future.get() blocks until the bundle is ready and rethrows a failure as
                    // ExecutionException, which call() declares.
                    Bundle bundle = (Bundle) future.get();
                    return new l1_2(bundle, collector.source, collector.details, collector.label, collector.entries,
                            collector.marker, collector.provider.obtain().get(), collector.settings, null, null);
                }
            default:
                {
                    Future future = (ObservableFuture) this.first;
                    Future future2 = (ObservableFuture) this.second;
                    // Waits on the JSON future first, then on the response-info future; a failure
                    // in either aborts the call.
                    return new ParsedResponse((JSONObject) future.get(), (AdResponseInfo) future2.get());
                }
        }
    }
}
