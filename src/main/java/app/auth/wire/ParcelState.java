/*
 * Carries a version, two flags and two ints through a Parcel as five fixed-size fields inside one
 * ParcelWriter header. CREATOR supplies the reading side.
 */
package app.auth.wire;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import parcel.ParcelableBase;
import parcel.ParcelWriter;

public class ParcelState extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelStateCreator();

    public final int version;
    public final boolean enabled;
    public final boolean secure;
    public final int port;
    public final int timeout;

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // each field header is (size 4 << 16) | field id
        dest.writeInt(262145);
        dest.writeInt(this.version);
        // By that rule 262146 is field 2, 262147 is field 3, and so on up to 262149 for field 5,
        // so a field's place in this sequence fixes its id.
        dest.writeInt(262146);
        // enabled and secure are sent as ints, 1 for true and 0 for false.
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(262147);
        dest.writeInt(this.secure ? 1 : 0);
        dest.writeInt(262148);
        dest.writeInt(this.port);
        dest.writeInt(262149);
        dest.writeInt(this.timeout);
        ParcelWriter.endHeader(dest, header);
    }

    public ParcelState(int version, boolean enabled, boolean secure, int port, int timeout) {
        this.version = version;
        this.enabled = enabled;
        this.secure = secure;
        this.port = port;
        this.timeout = timeout;
    }
}
