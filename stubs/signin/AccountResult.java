// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package signin;

import android.os.Parcelable;

public abstract class AccountResult implements Parcelable {
    public static final Parcelable.Creator<AccountResult> CREATOR = null;
}
