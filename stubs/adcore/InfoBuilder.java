// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import android.content.Context;

public class InfoBuilder {
    public InfoBuilder(Context context) {
    }

    public InfoBuilder(Context context, DeviceInfo cached) {
    }

    public DeviceInfo build() {
        return null;
    }
}
