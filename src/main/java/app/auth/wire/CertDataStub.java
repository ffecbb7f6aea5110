/*
 * Answers incoming binder transactions for the ICertData descriptor. Code 2 replies with the
 * version, and code 1 replies with the certificate bytes wrapped in a ResultHolder. Any other code
 * returns false and leaves the call unhandled.
 */
package app.auth.wire;

import android.os.Parcel;

import binder.StubBase;
import binder.StubHelper;
import connection.ResultProvider;
import wrapper.ResultHolder;

public abstract class CertDataStub extends StubBase implements CertDataService {


    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");


    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Both branches cast this to ResultProvider, so a concrete subclass must also be a
            // ResultProvider or the cast fails.
            final int version = ((ResultProvider) this).version;
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }

        byte[] bytes = ((ResultProvider) this).getCertBytes();

        ResultHolder mBytes = new ResultHolder<>(bytes);



        reply.writeNoException();
        StubHelper.writeResult(reply, mBytes);

        return true;
    }
}
