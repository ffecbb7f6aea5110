// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import java.util.Objects;

public class ObjectsUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
