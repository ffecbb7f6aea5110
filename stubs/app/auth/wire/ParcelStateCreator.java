// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelStateCreator implements Parcelable.Creator<ParcelState> {
    @Override
    public ParcelState createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public ParcelState[] newArray(int size) {
        return null;
    }
}
