// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class FlagConfig {
    public static final FlagConfig current = new FlagConfig();
    public final Store store = new Store();

    public static class Store {
        public Object get(Flag flag) {
            return null;
        }
    }
}
