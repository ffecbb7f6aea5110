/*
 * Serializable record of an output path, a title, and the endMillis and startMillis values.
 */
package app.storage;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    public String outputPath, title;
    public long endMillis, startMillis;
}
