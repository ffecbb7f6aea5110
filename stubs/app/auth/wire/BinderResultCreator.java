// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import android.os.Parcel;
import android.os.Parcelable;

public class BinderResultCreator implements Parcelable.Creator<BinderResult> {
    @Override
    public BinderResult createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public BinderResult[] newArray(int size) {
        return null;
    }
}
