/*
 * Shows GlobalClass.selectedVideos as a strip of thumbnails with remove buttons. Unless showAll is
 * set, placeholder cells follow the real items; getItemViewType marks them as type 1 and binding
 * hides them. When the activity's fromPreview flag is set and three or fewer items remain, the
 * remove buttons are hidden. The list is read from GlobalClass on every call, so changes made
 * elsewhere appear after a notify call.
 */
package app.storage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Multi_Select_Video;

import java.util.ArrayList;

public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.SelectedImageHolder> {
    public GlobalClass globals;
    public boolean showAll = false;
    public ItemClickCallback<Object> clickListener;
    public Act_Multi_Select_Video activity;
    public RequestManager imageLoader;
    public LayoutInflater inflater;


    public class SelectedImageHolder extends RecyclerView.ViewHolder {
        public ImageView removeButton;
        public View rootView;
        public ImageView thumbnail;
        public View clickArea;

        public SelectedImageHolder(View view) {
            super(view);
            this.rootView = view;
            this.thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
            this.removeButton = (ImageView) view.findViewById(R.id.ivRemove);
            this.clickArea = view.findViewById(R.id.clickableView);
        }
    }

    public SelectedImagesAdapter(Act_Multi_Select_Video activity) {
        this.activity = activity;
        globals = GlobalClass.instance;
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = Glide.with(activity);
    }

    @Override
    public int getItemCount() {
        if (!this.showAll) {
            // 20 extra empty placeholder cells follow the selected items
            return GlobalClass.selectedVideos.size() + 20;
        } else {
            return GlobalClass.selectedVideos.size();
        }
    }

    @Override
    public void onBindViewHolder(SelectedImageHolder holder, int i) {
        // Type 1 cells keep their space but are INVISIBLE. The other branch sets VISIBLE because a
        // recycled view may have been hidden before.
        if (getItemViewType(i) == 1) {
            holder.rootView.setVisibility(View.INVISIBLE);
        } else {
            holder.rootView.setVisibility(View.VISIBLE);

            ImageData folder;
            ArrayList<ImageData> list = GlobalClass.selectedVideos;
            // For a position past the end of the list, a blank ImageData with a null path is used
            // instead of throwing.
            if (list.size() <= i) {
                folder = new ImageData();
            } else {
                folder = list.get(i);
            }
            this.imageLoader.load(folder.imagePath).into(holder.thumbnail);
            // In the preview flow, removal is blocked by hiding the button. For example, at 4
            // items the buttons show; after one removal leaves 3, they disappear on rebind.
            if (this.needsMoreImages())
                holder.removeButton.setVisibility(View.GONE);
            else
                holder.removeButton.setVisibility(View.VISIBLE);

            holder.removeButton.setOnClickListener(new RemoveClickListener(this, folder, i));
        }
    }

    @Override
    public SelectedImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.joiner_grid_selected_item, viewGroup, false);
        SelectedImageHolder holder = new SelectedImageHolder(inflate);
        if (getItemViewType(i) == 1) {
            inflate.setVisibility(View.INVISIBLE);
        } else {
            inflate.setVisibility(View.VISIBLE);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With showAll, every position is a real item. Otherwise positions at or beyond
        // selectedVideos.size() are placeholders; for example, with 2 items, positions 2 to 21 are
        // type 1.
        if ((showAll || position < GlobalClass.selectedVideos.size())) {
            return 0;
        }
        return 1;
    }

    /**
     * True only when the activity has fromPreview set and three or fewer items are selected.
     */
    public final boolean needsMoreImages() {
        return GlobalClass.selectedVideos.size() <= 3 && activity.fromPreview;
    }
}
