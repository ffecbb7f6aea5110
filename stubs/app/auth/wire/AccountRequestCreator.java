// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package app.auth.wire;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountRequestCreator implements Parcelable.Creator<AccountRequest> {
    @Override
    public AccountRequest createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public AccountRequest[] newArray(int size) {
        return null;
    }
}
