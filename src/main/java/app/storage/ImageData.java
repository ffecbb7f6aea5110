/*
 * One media entry: its folder name, id, path and pick counter. toString falls back to Object's
 * form when the path is empty.
 */
package app.storage;

import android.text.TextUtils;

public class ImageData {
    public String folderName;
    public String id;
    public String imagePath;
    public int imageCount = 0;

    @Override
    public String toString() {
        return TextUtils.isEmpty(this.imagePath) ? super.toString() : "ImageData { imagePath=" + this.imagePath + "," + "folderName=" + this.folderName + "," + "imageCount=" + this.imageCount + " }";
    }
}
