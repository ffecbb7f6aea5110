// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.List;

public class PendingTasks {
    public List<ObservableFuture> futures;
}
