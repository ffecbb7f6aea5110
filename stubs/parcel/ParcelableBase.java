// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
