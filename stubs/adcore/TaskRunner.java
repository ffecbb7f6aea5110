// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.concurrent.Executor;

public class TaskRunner {
    public Executor executor;

    public static void finish(TaskRunner runner) {
    }
}
