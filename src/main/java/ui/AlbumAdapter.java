/*
 * Copies the id and image path of each selected clip into its own VideoModel list once, at
 * construction. The item count, binding and reordering are all served from that list, not from
 * GlobalClass.selectedVideos. Each holder's thumbnail is loaded by Glide from the item's
 * imagePath.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.VideoModel;

import java.util.ArrayList;

import app.storage.ImageData;

/**
 * The arrange screen's grid: the clips of GlobalClass.selectedVideos in their order, each with its
 * thumbnail. It keeps its own list, which Act_Swap_Video reorders by getAdapterListItem and
 * setAdapterListItem.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public ArrayList<VideoModel> items = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Glide.with(context) ties the image requests to that context's lifecycle.
     */
    public RequestManager imageLoader;

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public AlbumHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
        }
    }

    public AlbumAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
        for (ImageData video : GlobalClass.selectedVideos) {
            VideoModel item = new VideoModel();
            item.id = video.id;
            item.imagePath = video.imagePath;
            items.add(item);
        }
        // A swipe takes the clip out of GlobalClass.selectedVideos and only notifies this adapter
        // of the removal, so the adapter drops the entry from its own list here.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Clearing the subList view removes the range in place: removing 1 item at
                // position 2 of 5 drops items[2] and shifts the last two down, leaving 4.
                items.subList(positionStart, positionStart + itemCount).clear();
            }
        });
    }

    public VideoModel getAdapterListItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces one entry without moving the others, so swapping two clips takes two calls; a
     * position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void setAdapterListItem(int position, VideoModel item) {
        items.set(position, item);
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list, so the grid follows items rather than selectedVideos.
        return items.size();
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int i) {
        // A recycled holder gets a new load into the same ImageView, and Glide replaces the
        // request that view held before.
        this.imageLoader.load(items.get(i).imagePath).into(holder.thumbnail);
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attach false, the parent supplies layout parameters and RecyclerView adds the view
        // itself.
        return new AlbumHolder(this.inflater.inflate(R.layout.joiner_album_item, viewGroup, false));
    }
}
