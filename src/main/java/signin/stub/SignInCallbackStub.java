/*
 * Binder stub that receives sign-in callback transactions. For codes up to 16777215, onTransact
 * checks the caller's interface token first and then reads the typed arguments for codes 3, 4, 6,
 * 7, 8 and 9. Only code 8 acts on its data, by posting an AdBodyBinder to the callbacks' handler.
 * The other recognized codes read their arguments and discard them. Every recognized code writes a
 * no-exception reply and returns true; any other code returns false.
 */
package signin.stub;

import overlay.AdBodyBinder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import signin.AccountResult;
import signin.AdExtraViewsBinder;
import signin.ConsentResult;
import signin.SignInCallbacks;

import client.BinderCallbackBase;

public class SignInCallbackStub extends Binder implements IInterface {

    public SignInCallbackStub(String interfaceDescriptor) {
        // Registers this object under the descriptor, which getInterfaceDescriptor returns later
        // for the token check in onTransact.
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {

        if (i > 16777215) {
            // codes above LAST_CALL_TRANSACTION are offered to Binder first
            if (super.onTransact(i, data, reply, flags)) {
                return true;
            }

        } else {
            // Throws SecurityException when the parcel's token does not match the descriptor, so a
            // transaction with the wrong token ends before any arguments are read.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // concrete stubs are always SignInCallbacks
        SignInCallbacks callbacks = (SignInCallbacks) this;
        // A large code that Binder does not handle reaches this switch without a token check. It
        // matches no case and falls to default, which returns false.
        switch (i) {
            case 3:
                // Each read moves the parcel forward, so arguments must be read in the order the
                // sender wrote them, even when they are not used.
                m5.b_2 result = ParcelReader.readTyped(data, m5.b_2.CREATOR);
                AccountResult data4 = ParcelReader.readTyped(data, AccountResult.CREATOR);
                break;
            case 4:
                Status status = ParcelReader.readTyped(data, Status.CREATOR);
                break;
            case 6:
                Status status2 = ParcelReader.readTyped(data, Status.CREATOR);
                break;
            case 7:
                Status status3 = ParcelReader.readTyped(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                // Posting moves the work from the binder thread that runs onTransact to the
                // handler's looper thread.
                AdExtraViewsBinder data5 = ParcelReader.readTyped(data, AdExtraViewsBinder.CREATOR);
                ((BinderCallbackBase) callbacks).handler.post(new AdBodyBinder(((BinderCallbackBase) callbacks), data5));
                break;
            case 9:
                ConsentResult data7 = ParcelReader.readTyped(data, ConsentResult.CREATOR);
                break;
            default:
                return false;
        }
        // The reply gets its no-exception header for every recognized code, including those whose
        // arguments are dropped.
        reply.writeNoException();
        return true;
    }
}
