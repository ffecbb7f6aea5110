// Stand-in for a Play-services platform-version helper (renamed): only compiles what the code calls.
package app.platform;

public class SdkVersions {
    public static boolean isAtLeastO() {
        // Always false here, while the Play-services helper is true from API 26 up.
        return false;
    }
}
