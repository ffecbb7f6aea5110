/*
 * Plain holder of a label, a location string and a length.
 */
package app.storage;

public class FileInfo {
    public String label;
    public String location;
    public long length;
}
