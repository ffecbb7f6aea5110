/*
 * Holds a version, an account, a flags int and a sign-in account, and writes them into a Parcel as
 * four numbered fields inside one ParcelWriter header. The AccountRequestCreator in CREATOR
 * supplies the reading side.
 */
package app.auth.wire;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelableBase;
import parcel.ParcelWriter;

public final class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();

    public final int version;
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header value is kept and handed to endHeader once all four fields are written.
        int header = ParcelWriter.beginHeader(dest, 20293);
        dest.writeInt(262145);
        dest.writeInt(this.version);
        ParcelWriter.writeParcelable(dest, 2, account, flags, false);
        dest.writeInt(262147);
        dest.writeInt(this.flags);
        ParcelWriter.writeParcelable(dest, 4, signInAccount, flags, false);
        ParcelWriter.endHeader(dest, header);
    }


    /**
     * This constructor fixes version at 2, so new AccountRequest(acct, 5, null) gives version 2
     * and flags 5.
     */
    public AccountRequest(Account account, int i, GoogleSignInAccount googleSignInAccount) {
        this.version = 2;
        this.account = account;
        this.flags = i;
        this.signInAccount = googleSignInAccount;

    }


}
