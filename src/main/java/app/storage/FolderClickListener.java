/*
 * Makes a tapped folder row the current bucket in GlobalClass, passes the row's first item to the
 * adapter's callback, then rebinds all rows so the tick moves to the new row.
 */
package app.storage;

import android.view.View;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final String folderName;
    public final ImageData folder;

    public FolderClickListener(FolderAdapter adapter, String folderName, ImageData folder) {
        this.adapter = adapter;
        this.folderName = folderName;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        // The id is set before the callback runs, so the callback already sees the new current
        // bucket.
        this.adapter.globals.currentBucketId = this.folderName;
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(view, this.folder);
        }
        this.adapter.notifyDataSetChanged();
    }
}
