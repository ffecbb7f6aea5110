// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class CacheFlags {
    public static final Value expiryMillis = new Value();

    public static class Value {
        public Object read() {
            return null;
        }
    }
}
