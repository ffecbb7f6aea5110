// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package signin.stub;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReader {
    public static <T> T readTyped(Parcel data, Parcelable.Creator<T> creator) {
        return null;
    }
}
