// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class EmptyCompletion implements Runnable {
    public EmptyCompletion(ResultCallback callback) {
    }

    @Override
    public void run() {
    }
}
