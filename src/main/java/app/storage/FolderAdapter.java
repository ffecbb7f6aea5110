/*
 * Lists the media buckets in GlobalClass.bucketVideos, one row each, sorted by name without regard
 * to case. Each row shows the first item's folder name and thumbnail. At construction the first
 * sorted bucket becomes the current one in GlobalClass, and the row matching currentBucketId is
 * checked. Tapping a row goes through FolderClickListener, which changes that shared id and
 * rebinds every row. The folder list is a snapshot of the keys taken at construction.
 */
package app.storage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public RequestManager imageLoader;
    public ItemClickCallback<Object> itemClickListener;
    public LayoutInflater inflater;
    public GlobalClass globals = GlobalClass.instance;
    public ArrayList<String> folderNames;

    /**
     * Orders bucket keys with compareToIgnoreCase, so "beta" sorts before "Gamma" whatever their
     * case.
     */
    public class CaseInsensitiveComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            return first.compareToIgnoreCase(second);
        }
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View rootView;
        public CheckBox selectCheckBox;
        public ImageView thumbnail;
        public View clickArea;

        public FolderHolder(View view) {
            super(view);
            this.rootView = view;
            this.selectCheckBox = (CheckBox) view.findViewById(R.id.cbSelect);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView1);
            this.nameView = (TextView) view.findViewById(R.id.textView1);
            this.clickArea = view.findViewById(R.id.clickableView);
        }
    }

    /**
     * If bucketVideos is empty, get(0) throws and the catch skips the remaining steps.
     * currentBucketId is then left untouched and inflater stays null, but getItemCount returns 0,
     * so no views are created.
     */
    public FolderAdapter(Context context) {
        Set keySet = GlobalClass.bucketVideos.keySet();
        this.folderNames = new ArrayList(keySet);
        try {
            imageLoader = Glide.with(context);
            Collections.sort(this.folderNames, new CaseInsensitiveComparator());
            this.globals.currentBucketId = (String) this.folderNames.get(0);
            this.inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.folderNames.size();
    }

    @Override
    public void onBindViewHolder(FolderHolder folderHolder, int i) {
        String bucketName = this.folderNames.get(i);
        // Each bucket is expected to hold at least one item; the first supplies the row's label
        // and thumbnail.
        ImageData imageData = this.globals.getVideosInBucket(bucketName).get(0);
        folderHolder.nameView.setSelected(true);
        folderHolder.nameView.setText(imageData.folderName);
        imageLoader.load(imageData.imagePath).into(folderHolder.thumbnail);
        // Only the current bucket's box is ticked, so the list behaves as a single choice.
        folderHolder.selectCheckBox.setChecked(bucketName.equals(this.globals.currentBucketId));
        // A fresh listener per bind captures this row's bucket key and first item.
        folderHolder.clickArea.setOnClickListener(new FolderClickListener(this, bucketName, imageData));
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FolderHolder(this.inflater.inflate(R.layout.joiner_video_items, viewGroup, false));
    }
}
