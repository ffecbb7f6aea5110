// Stand-in for a Play-services sign-in result parcelable (obfuscated): only compiles what the code calls.
package m5;

import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = null;
}
