// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package connection;

import app.auth.wire.CertDataStub;

public abstract class ResultProvider extends CertDataStub {
    public int version;

    public abstract byte[] getCertBytes();
}
