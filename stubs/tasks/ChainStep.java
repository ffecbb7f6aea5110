// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package tasks;

import adcore.ObservableFuture;
import adcore.ResultCallback;
import adcore.TaskRunner;

public class ChainStep {
    public ChainStep(TaskRunner runner, ResultCallback callback, ObservableFuture step) {
    }
}
