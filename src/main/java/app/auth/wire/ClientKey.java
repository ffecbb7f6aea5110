/*
 * Identifies a client by a single name string, and defines equality and the hash code on that name
 * alone. EMPTY is the instance whose name is null.
 */
package app.auth.wire;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

import api.ClientKeyHolder;

public class ClientKey implements ClientKeyHolder.KeyComparable {

    @RecentlyNonNull
    public static final ClientKey EMPTY = new ClientKey((String) null);

    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientKey) {
            return ObjectsUtil.equal(name, ((ClientKey) obj).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a one-element array accepts a null name, which gives 31 for EMPTY.
        Object[] objArr = new Object[1];
        objArr[0] = name;
        return Arrays.hashCode(objArr);
    }

    public ClientKey(String name) {
        this.name = name;
    }
}
