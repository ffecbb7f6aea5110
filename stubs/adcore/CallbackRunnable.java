// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(ObservableFuture future, Object callback) {
    }

    @Override
    public void run() {
    }
}
