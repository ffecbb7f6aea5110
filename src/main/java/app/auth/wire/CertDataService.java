/*
 * Binder interface that exposes an int version and a result handle carrying certificate data.
 */
package app.auth.wire;

import android.os.IInterface;

import wrapper.ResultHandle;

public interface CertDataService extends IInterface {

    int getVersion();
    ResultHandle getCertData();
}
