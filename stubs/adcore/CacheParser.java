// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class CacheParser {
    public static Object parse(NetworkResponse response) {
        return null;
    }
}
