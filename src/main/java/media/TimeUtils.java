/*
 * Splits milliseconds with plain integer division: 3723500 ms gives 3723 s, so 01:02:03; hours
 * never wrap, so 90000000 ms gives 25:00:00.
 */
package media;

import java.util.Formatter;

public final class TimeUtils {

    /**
     * HH:MM:SS of the milliseconds, the form FFmpeg reads as a time; the milliseconds left over
     * are the caller's. sb is the formatter's buffer and is emptied first.
     */
    public static String formatMillis(StringBuilder sb, Formatter formatter, long millis) {
        long seconds = millis / 1000;
        sb.setLength(0);
        return formatter.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60).toString();
    }
}
