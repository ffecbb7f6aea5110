// Stand-in for the Play-services sign-in account parcelable: only compiles what the code calls.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public abstract class GoogleSignInAccount implements Parcelable {
    /**
     * Null, unlike the real creator.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = null;
}
