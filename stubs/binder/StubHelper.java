// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package binder;

import android.os.IInterface;
import android.os.Parcel;

public class StubHelper {
    public static void writeResult(Parcel reply, IInterface result) {
    }
}
