/*
 * Measures free space on the data partition through StatFs and returns whole kilobytes (bytes /
 * 1024, rounded down), with 14 as the minimum API level.
 */
package app.logging;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class DiskSpaceProbe extends StorageProbe {
    @Override
    public final long getAvailableStorageKb() {
        return new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes() / 1024;
    }

    @Override
    public final int getMinApiLevel() {
        return 14;
    }
}
