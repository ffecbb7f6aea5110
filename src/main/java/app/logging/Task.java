/*
 * Implements many small callbacks in one class. Each constructor stores an id and two untyped
 * slots, tag and level, and each interface method casts those slots back to the types its variant
 * was built with. j, onSuccess, onFailure and executeAction switch on id. consume, createTracks,
 * onErrorResponse, onLoaded, resolveValue, getAdComponent and getLoaderComponent assume the
 * instance came from their matching constructor. The variants cover caption track setup, URL load
 * errors, mediation failure reports, chaining of pending futures, web-view messages, flag lookups
 * and component construction.
 */
package app.logging;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.t5_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import adapi.AdError;
import adcore.AdComponent;
import adcore.AdComponentImpl;
import adcore.AdComponentProvider;
import adcore.ActionRunner;
import adcore.CallbackRunnable;
import adcore.Dispatcher;
import adcore.DispatchExtras;
import adcore.DispatchPayload;
import adcore.DispatchResult;
import adcore.EmptyCompletion;
import adcore.EngineReference;
import adcore.ErrorForwarder;
import adcore.ErrorListener;
import adcore.EventForwarder;
import adcore.ExtractorOutput;
import adcore.FailureHandler;
import adcore.Flag;
import adcore.FormatBuilder;
import adcore.JsonConsumer;
import adcore.LoaderComponent;
import adcore.LoaderComponentImpl;
import adcore.LoaderComponentProvider;
import adcore.MediaFormat;
import adcore.MediationAdapterWrapper;
import adcore.MediationCallback;
import adcore.MediationListener;
import adcore.ObservableFuture;
import adcore.PageLoadListener;
import adcore.PendingTasks;
import adcore.Receiver;
import adcore.ReceiverCallback;
import adcore.Registry;
import adcore.RequestError;
import adcore.ResultCallback;
import adcore.TaskRunner;
import adcore.TrackOutput;
import adcore.ValueHolder;
import adcore.ValueSource;
import adcore.WebViewController;
import adcore.WrapperListener;
import events.AdCallback;
import media.DataBuffer;
import mediation.CustomEventListener;
import tasks.ChainStep;
import tracks.TrackIdGenerator;
import units.Quantity;
import wrapper.ObjectWrapper;

public class Task implements ErrorListener, AdCallback, ReceiverCallback, ValueSource,
        com.google.android.gms.ads.mediation.b_2, AdComponentProvider, LoaderComponentProvider, ResultCallback,
        PageLoadListener, FailureHandler, ActionRunner {

    /**
     * The same Registry is both tag and the value wrapped by the ValueHolder in level.
     */
    public Task() {
        this.id = 18;
        Registry registry = new Registry();
        this.tag = registry;
        this.level = new ValueHolder(registry);
    }

    /**
     * The track array starts with one null entry per caption format until createTracks fills it.
     */
    public Task(List<MediaFormat> captionsList) {
        this.id = 3;
        this.tag = captionsList;
        this.level = new TrackOutput[captionsList.size()];
    }

    public Task(UUID uuid, byte[] data) {
        this.id = 2;
        this.tag = uuid;
        this.level = data;
    }

    public Task(String str, String[] strArr) {
        this.id = 24;
        this.tag = str;
        this.level = strArr;
    }
    public Task(Quantity percent, Quantity scale) {
        this.id = 25;
        this.tag = percent;
        this.level = scale;
    }

    public Task(CustomEventAdapter adapter, CustomEventListener listener) {
        this.id = 1;
        this.tag = adapter;
        this.level = listener;
    }

    /**
     * The dispatcher goes in level and the string in tag, the reverse of the other Dispatcher
     * variants.
     */
    public Task(Dispatcher dispatcher, String str) {
        this.id = 23;
        this.level = dispatcher;
        this.tag = str;
    }

    public Task(Dispatcher dispatcher, DispatchPayload payload) {
        this.id = 19;
        this.tag = dispatcher;
        this.level = payload;
    }

    public Task(Dispatcher dispatcher, DispatchResult result) {
        this.id = 20;
        this.tag = dispatcher;
        this.level = result;
    }

    public Task(Dispatcher dispatcher, DispatchExtras extras) {
        this.id = 21;
        this.tag = dispatcher;
        this.level = extras;
    }

    public Task(Dispatcher dispatcher, Exception exception) {
        this.id = 22;
        this.tag = dispatcher;
        this.level = exception;
    }

    /**
     * The engine goes in level and the reference in tag; executeAction's case 6 relies on this
     * order.
     */
    public Task(com.google.android.gms.internal.ads.x0_2 engine, EngineReference reference) {
        this.id = 6;
        this.level = engine;
        this.tag = reference;
    }

    public Task(String str, TypedCallback callback) {
        this.id = 0;
        this.tag = str;
        this.level = callback;
    }

    /**
     * For this variant onSuccess falls to its default branch and calls b on the received f2_2 with
     * this fixed name and the map.
     */
    public Task(Map map) {
        this.id = 16;
        this.tag = "sendMessageToNativeJs";
        this.level = map;
    }

    public Task(Map map, Map map2) {
        this.id = 12;
        this.tag = map;
        this.level = map2;
    }

    public Task(JSONObject jSONObject, JsonConsumer consumer) {
        this.id = 14;
        this.tag = jSONObject;
        this.level = consumer;
    }

    public Task(ObjectWrapper wrapper, WrapperListener listener) {
        this.id = 9;
        this.tag = wrapper;
        this.level = listener;
    }

    /**
     * Unlike most variants, the wrapper goes in level and the callback in tag; j's case 7 casts
     * them in this order.
     */
    public Task(MediationAdapterWrapper adapterWrapper, MediationCallback callback) {
        this.id = 7;
        this.level = adapterWrapper;
        this.tag = callback;
    }

    public Task(MediationListener listener, MediationCallback callback) {
        this.id = 8;
        this.tag = listener;
        this.level = callback;
    }

    public Task(c2_2 component, AdComponentProvider provider) {
        this.id = 10;
        this.tag = component;
        this.level = provider;
    }

    public Task(e2_2 component, LoaderComponentProvider provider) {
        this.id = 11;
        this.tag = component;
        this.level = provider;
    }

    /**
     * The runner goes in level and the callback in tag, matching the casts in onSuccess and
     * onFailure for id 13.
     */
    public Task(TaskRunner runner, ResultCallback callback) {
        this.id = 13;
        this.level = runner;
        this.tag = callback;
    }

    public Task(WebViewController controller, Map params) {
        this.id = 15;
        this.tag = controller;
        this.level = params;
    }

    public Task(EventForwarder forwarder, com.google.android.gms.internal.ads.p0_2 event) {
        this.id = 17;
        this.tag = forwarder;
        this.level = event;
    }

    // Selects which of the variants above this instance implements.
    public final int id;
    /**
     * The first input, whose type depends on id: e.g. the caption format list for id 3, the
     * request URL for id 0, the callback for ids 7 and 13.
     */
    public Object tag;
    /**
     * The second input; for id 3 it is the TrackOutput array that createTracks fills in place.
     */
    public Object level;

    /**
     * Passes the timestamp and buffer to t5_2.c along with the caption tracks, so it needs
     * createTracks to have filled level first.
     */
    public void consume(long timestamp, DataBuffer buffer) {
        t5_2.c(timestamp, buffer, (TrackOutput[]) this.level);
    }

    @Override
    public void onErrorResponse(RequestError error) {
        String url = (String) this.tag;
        String details = error.toString();
        // The builder is presized to both lengths plus 21 for the fixed text and newline; e.g. a
        // 10-char URL and 30-char details give 61.
        int length = String.valueOf(url).length();
        int length1 = String.valueOf(details).length();
        // Logs a warning, then passes null to the callback's b in place of a body.
        AdLog.logWarning(new StringBuilder(length + 21 + length1).append("Failed to load URL: ").append(url)
                .append("\n").append(details).toString());
        ((TypedCallback) this.level).b(null);
    }

    /**
     * For each caption format in order, advances the generator to a new track id and opens a track
     * of type 3 on the output. It checks that the mime type is CEA-608 or CEA-708 and sets a
     * rebuilt format on the track before storing it at the same index in level.
     */
    public void createTracks(ExtractorOutput output, TrackIdGenerator generator) {
        for (int i = 0; i < ((TrackOutput[]) this.level).length; i++) {
            generator.nextId();
            generator.ensureInitialized();
            TrackOutput track = output.track(generator.trackId, 3);
            MediaFormat format = (MediaFormat) ((List) this.tag).get(i);
            String mimeType = format.mimeType;
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String s = String.valueOf(mimeType);
            // Passes the check result and a message naming the mime type to j3_2.f; a null mime
            // type prints as "null" in the message.
            com.google.android.gms.internal.ads.j3_2.f(valid,
                    s.length() != 0 ? "Invalid closed caption mime type provided: ".concat(s)
                    : new String("Invalid closed caption mime type provided: "));
            String name = format.id;
            // A format without its own id takes the generator's formatId() instead.
            if (name == null) {
                name = generator.formatId();
            }
            // The rebuilt format copies only id, mime type, flags, label, channel and init data
            // from the source format.
            FormatBuilder builder = new FormatBuilder();
            builder.id = name;
            builder.mimeType = mimeType;
            builder.flags = format.flags;
            builder.label = format.label;
            builder.channel = format.channel;
            builder.initData = format.initData;
            track.setFormat(new MediaFormat(builder));
            ((TrackOutput[]) this.level)[i] = track;
        }
    }

    @Override
    public void onDispatched(Object obj) {
        switch (this.id) {
            case 19:
                {
                    Receiver receiver = (Receiver) obj;
                    return;
                }
            case 20:
                {
                    Receiver receiver = (Receiver) obj;
                    return;
                }
            case 21:
                {
                    Receiver receiver = (Receiver) obj;
                    return;
                }
            case 22:
                {
                    Receiver receiver = (Receiver) obj;
                    return;
                }
            default:
                {
                    Receiver receiver = (Receiver) obj;
                    return;
                }
        }
    }

    /**
     * Reports a mediation ad failure. For id 7 it logs the adapter's class and the error, then
     * notifies the callback three ways: with the internal error, with code and message, and with
     * the code alone. Other ids forward the internal error to the listener's reportFailure. A
     * RemoteException from these calls is logged and not rethrown.
     */
    @Override
    public void j(AdError error) {
        switch (this.id) {
            case 7:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    String canonicalName = ((MediationAdapterWrapper) this.level).adapter.getClass().getCanonicalName();
                    int code = error.code;
                    String message = error.message;
                    String domain = error.domain;
                    // 87 covers the 76 characters of fixed text plus 11, the longest an int code
                    // can print as ("-2147483648").
                    int length = String.valueOf(canonicalName).length() + 87 + String.valueOf(message).length()
                            + String.valueOf(domain).length();
                    AdLog.logError(new StringBuilder(length).append(canonicalName)
                            .append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ")
                            .append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((MediationCallback) this.tag).onAdFailedWithError(error.toInternal());
                    ((MediationCallback) this.tag).onAdFailedWithMessage(error.code, error.message);
                    ((MediationCallback) this.tag).onAdFailed(error.code);
                } catch (RemoteException e2) {
                    AdLog.logException("", e2);
                }
                return;
            default:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationListener) this.tag).reportFailure(error.toInternal());
                } catch (RemoteException e2) {
                    AdLog.logException("", e2);
                }
                return;
        }
    }

    /**
     * For id 13 the chain starts from j8_2.h(null). For each future in list order it is wrapped by
     * j8_2.f with an ErrorForwarder for Throwable and by j8_2.k with a ChainStep for that future,
     * all on the runner's executor. A listener on the final chain then runs the l_2 completion
     * through CallbackRunnable. Other ids call b on the received f2_2 with tag as the name and
     * level as the map.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.id) {
            case 13:
                {
                    PendingTasks pending = (PendingTasks) obj;
                    TaskRunner runner = (TaskRunner) this.level;
                    List list = pending.futures;
                    ResultCallback callback = (ResultCallback) this.tag;
                    // A null or empty list skips chaining and completes at once by running
                    // EmptyCompletion on the runner's executor.
                    if (list != null && !list.isEmpty()) {
                        ObservableFuture chain = j8_2.h(null);
                        for (ObservableFuture step : (List<ObservableFuture>) list) {
                            chain = j8_2.k(j8_2.f(chain, Throwable.class, new ErrorForwarder(callback), runner.executor),
                                    new ChainStep(runner, callback, step), runner.executor);
                        }
                        androidx.appcompat.widget.l_2 completion = new androidx.appcompat.widget.l_2(runner, callback);
                        Executor executor = runner.executor;
                        chain.addListener(new CallbackRunnable(chain, completion), executor);
                    } else {
                        runner.executor.execute(new EmptyCompletion(callback));
                    }
                    return;
                }
            default:
                ((f2_2) obj).b((String) this.tag, (Map) this.level);
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // For id 13 the callback hears of the failure before TaskRunner.finish runs on the runner;
        // every other id ignores failures.
        switch (this.id) {
            case 13:
                ((ResultCallback) this.tag).onFailure(th);
                TaskRunner.finish((TaskRunner) this.level);
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoaded(boolean loaded) {
        // The loaded flag is not read: an htmlLoaded message with the request's id from params is
        // sent every time, and a params map without "id" sends a null id, which HashMap accepts.
        WebViewController controller = (WebViewController) this.tag;
        Map params = (Map) this.level;
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) params.get("id"));
        controller.messenger.sendMessage("sendMessageToNativeJs", map);
    }

    @Override
    public Object resolveValue() {
        // Resolves the flag's value for the e field of the j0_2 held in tag.
        com.google.android.gms.internal.ads.j0_2 source = (com.google.android.gms.internal.ads.j0_2) this.tag;
        return ((Flag) this.level).valueFor(source.e);
    }

    @Override
    public AdComponent getAdComponent() {
        // Builds a new AdComponentImpl on every call around the provider's own component; if that
        // provider is another Task of this kind, the call recurses down the chain.
        c2_2 component = (c2_2) this.tag;
        AdComponentProvider provider = (AdComponentProvider) this.level;
        return new AdComponentImpl(component.j, provider.getAdComponent(), component.x, component.y, component,
                new ValueHolder(component));
    }

    @Override
    public LoaderComponent getLoaderComponent() {
        // Same shape as getAdComponent, using the e2_2 fields w and x and the loader provider.
        e2_2 component = (e2_2) this.tag;
        LoaderComponentProvider provider = (LoaderComponentProvider) this.level;
        return new LoaderComponentImpl(component.j, provider.getLoaderComponent(), component.w, component.x, component,
                new ValueHolder(component));
    }

    @Override
    public void executeAction() {
        switch (this.id) {
            case 6:
                // The state change to 1, the log and the release of the reference all happen while
                // the engine's lock a is held.
                synchronized (((com.google.android.gms.internal.ads.x0_2) this.level).a) {
                    ((com.google.android.gms.internal.ads.x0_2) this.level).g = 1;
                    AdLog.logInfo("Failed loading new engine. Marking new engine destroyable.");
                    ((EngineReference) this.tag).release();
                    return;
                }
            default:
                {
                    // Every id other than 6 delivers the stored event to the forwarder's target.
                    EventForwarder forwarder = (EventForwarder) this.tag;
                    com.google.android.gms.internal.ads.p0_2 event = (com.google.android.gms.internal.ads.p0_2) this.level;
                    forwarder.target.deliver(event);
                    return;
                }
        }
    }
}
