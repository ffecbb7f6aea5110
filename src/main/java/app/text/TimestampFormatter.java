/*
 * Appends the current time, formatted by the given SimpleDateFormat, and then the separator to sb.
 * It returns all of the builder's content, including any earlier text.
 */
package app.text;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampFormatter {

    public static String formatTimestamp(SimpleDateFormat sdf, StringBuilder sb, String separator) {
        String formattedDate = sdf.format(new Date());
        sb.append(formattedDate);
        sb.append(separator);
        return sb.toString();
    }
}
