/*
 * Shows the items of whichever bucket GlobalClass.currentBucketId names. It reads the count and
 * each item from GlobalClass on every call and keeps no list of its own, so changing the current
 * bucket and calling notifyDataSetChanged switches folders. Each cell shows the thumbnail and how
 * often the item has been picked. Taps go through AddImageClickListener.
 */
package app.storage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;

public class FolderImageAdapter extends RecyclerView.Adapter<FolderImageAdapter.FolderImageHolder> {
    public ItemClickCallback<Object> clickListener;
    public LayoutInflater inflater;
    public RequestManager imageLoader;
    public GlobalClass globals = GlobalClass.instance;

    public class FolderImageHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public View rootView;
        public ImageView thumbnail;
        public View selectArea;

        public FolderImageHolder(View view) {
            super(view);
            this.rootView = view;
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView1);
            this.countView = (TextView) view.findViewById(R.id.textView1);
            this.selectArea = view.findViewById(R.id.clickableView);
        }
    }

    public FolderImageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared current bucket. It must match what onBindViewHolder reads
        // at the same moment, or get(i) can go past the end.
        return this.globals.getVideosInBucket(this.globals.currentBucketId).size();
    }

    @Override
    public void onBindViewHolder(FolderImageHolder folderImageHolder, int i) {
        ImageData imageData = (ImageData) this.globals.getVideosInBucket(this.globals.currentBucketId).get(i);
        folderImageHolder.countView.setSelected(true);
        // A count of zero shows an empty label; after two picks the label shows "2".
        folderImageHolder.countView.setText(imageData.imageCount == 0 ? "" : String.valueOf(imageData.imageCount));
        this.imageLoader.load(imageData.imagePath).into(folderImageHolder.thumbnail);
        // The listener keeps the bind-time position so it can refresh only this cell. It also gets
        // the holder so it can check the thumbnail's drawable.
        folderImageHolder.selectArea.setOnClickListener(new AddImageClickListener(this, folderImageHolder, imageData, i));
    }

    @Override
    public FolderImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FolderImageHolder(this.inflater.inflate(R.layout.joiner_items_by_folder, viewGroup, false));
    }
}
