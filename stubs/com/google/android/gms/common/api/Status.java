// Stand-in for the Play-services Status parcelable: only compiles what the code calls.
package com.google.android.gms.common.api;

import android.os.Parcelable;

public abstract class Status implements Parcelable {
    /**
     * Null, unlike the real creator.
     */
    public static final Parcelable.Creator<Status> CREATOR = null;
}
