// Stand-in for the ad SDK's internal futures utility (obfuscated name): no ad work is ever chained, so nothing
// is made here.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import adcore.ErrorForwarder;
import adcore.ObservableFuture;
import tasks.ChainStep;

public class j8_2 {
    public static ObservableFuture h(Object value) {
        return null;
    }

    public static ObservableFuture f(ObservableFuture future, Class<? extends Throwable> type, ErrorForwarder fallback,
            Executor executor) {
        return null;
    }

    public static ObservableFuture k(ObservableFuture future, ChainStep step, Executor executor) {
        return null;
    }
}
