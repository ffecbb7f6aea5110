// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.function.Supplier;

public class SignalCollector {
    public Object source;
    public Object details;
    public Object label;
    public Object entries;
    public Object marker;
    public Object settings;
    public final Provider provider = new Provider();

    public static class Provider {
        public Supplier<Object> obtain() {
            return null;
        }
    }
}
