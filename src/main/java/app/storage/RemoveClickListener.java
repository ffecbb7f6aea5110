/*
 * Removes one chosen item when its remove button is tapped. It asks GlobalClass to drop the item
 * at the bound position and notifies the adapter's callback. It warns when the preview flow is
 * down to three or fewer items, then rebinds the whole list.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;

public class RemoveClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;
    public final ImageData folder;
    public final int position;

    public RemoveClickListener(SelectedImagesAdapter selectedImagesAdapter, ImageData folder, int position) {
        this.adapter = selectedImagesAdapter;
        this.folder = folder;
        this.position = position;
    }

    @Override
    @SuppressLint("ShowToast")
    public void onClick(View view) {
        GlobalClass.selectedVideos.indexOf(folder);
        if (adapter.activity.fromPreview) {
            // In the preview flow, minSize is lowered to the slot before the removed one, never
            // below zero. Removing position 0 or 1 gives 0; removing position 4 gives 3.
            adapter.globals.minSize = Math.min(adapter.globals.minSize, Math.max(0, position - 1));
        }
        adapter.globals.removeVideo(position);
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, folder);
        }
        if (adapter.needsMoreImages()) {
            Toast.makeText(adapter.activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
        }
        adapter.notifyDataSetChanged();
    }
}
