// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
