/*
 * Handles a tap on one thumbnail in the per-folder grid. It refuses the tap when the thumbnail has
 * no drawable or when five items are already chosen. Otherwise it appends the item to the shared
 * GlobalClass.selectedVideos list, raises the item's pick count, redraws that one cell so its
 * count label updates, and then passes the tap to the adapter's click callback.
 */
package app.storage;

import android.view.View;
import android.widget.Toast;

import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;

public class AddImageClickListener implements View.OnClickListener {
    public final FolderImageAdapter folderAdapter;
    public final FolderImageAdapter.FolderImageHolder holder;
    public final ImageData folder;
    public final int position;

    public AddImageClickListener(FolderImageAdapter folderAdapter, FolderImageAdapter.FolderImageHolder holder, ImageData folder, int position) {
        this.folderAdapter = folderAdapter;
        this.holder = holder;
        this.folder = folder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null drawable means the image loader put nothing into this cell, so the item is not
        // added.
        if (holder.thumbnail.getDrawable() == null) {
            Toast.makeText(this.folderAdapter.globals, "Image currpted or not support.", Toast.LENGTH_LONG).show();
            return;
        }
        // The limit is five. At exactly five entries the next tap is refused. The same item can be
        // added more than once, and each add raises its imageCount.
        if (GlobalClass.selectedVideos.size() == 5) {
            Toast.makeText(this.folderAdapter.globals, "Select maximum 5 format for merge or join", Toast.LENGTH_LONG).show();
            return;
        }
        GlobalClass.selectedVideos.add(folder);
        folder.imageCount++;
        this.folderAdapter.notifyItemChanged(this.position);
        if (this.folderAdapter.clickListener != null) {
            this.folderAdapter.clickListener.onItemClick(v, folder);
        }
    }

}
