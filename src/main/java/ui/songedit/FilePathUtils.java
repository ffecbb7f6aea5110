/*
 * Appends a file's absolute path, followed by a suffix, to a StringBuilder that the caller owns.
 */
package ui.songedit;

import java.io.File;

public final class FilePathUtils {

    public static void appendPath(final File file, final StringBuilder builder, final String suffix) {
        builder.append(file.getAbsolutePath());
        builder.append(suffix);
    }
}
