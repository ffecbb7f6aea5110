// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import android.os.Parcel;

public class RequestWriter {
    public static void write(ConnectionCallback request, Parcel dest, int flags) {
    }
}
