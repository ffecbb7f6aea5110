// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    public static int beginHeader(Parcel dest, int id) {
        return 0;
    }

    public static void endHeader(Parcel dest, int header) {
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void writeBinder(Parcel dest, int id, IBinder value, boolean writeNull) {
    }
}
