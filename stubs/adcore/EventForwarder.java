// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class EventForwarder {
    public final Target target = new Target();

    public static class Target {
        public void deliver(Object event) {
        }
    }
}
