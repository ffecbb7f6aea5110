/*
 * Binds a list of RecordInfo entries to rows of the video_album_item layout in a RecyclerView. The
 * list is stored as given, so a caller changes it and then notifies the adapter. Each bind fills
 * the holder's four views and sets a click that opens Act_Share with the entry's outputPath.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.storage.FileUtils;
import app.storage.RecordInfo;

/**
 * One row per creation: thumbnail, title, duration (endMillis) and date (startMillis). A tap
 * opens Act_Share on the row's file.
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.VideoHolder> {
    public Context context;
    public ArrayList<RecordInfo> videos;
    public LayoutInflater inflater;
    public RequestManager imageLoader;

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView, durationView, dateView;

        /**
         * Looks the views up once per holder, so binding only sets their contents.
         */
        public VideoHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.durationView = (TextView) view.findViewById(R.id.tvDuration);
            this.dateView = (TextView) view.findViewById(R.id.tvDate);
        }
    }

    public VideoAlbumAdapter(Context context, ArrayList<RecordInfo> videos) {
        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
        // Glide requests tied to the lifecycle of this context.
        this.imageLoader = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int i) {
        final RecordInfo video = this.videos.get(i);
        // Glide loads the file at outputPath into the thumbnail.
        this.imageLoader.load(video.outputPath).into(holder.thumbnail);
        holder.titleView.setText(video.title);
        holder.durationView.setText(FileUtils.formatDuration(video.endMillis));
        // Date and time in the device's default locale format.
        holder.dateView.setText(DateFormat.getDateTimeInstance().format(new Date(video.startMillis)));
        // Set on every bind, because holders are reused and must open the row's current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act_Share.class);
                intent.putExtra("android.intent.extra.TEXT", video.outputPath);
                // Without FLAG_ACTIVITY_NEW_TASK on the intent, this needs an Activity context.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies its layout params.
        return new VideoHolder(this.inflater.inflate(R.layout.video_album_item, viewGroup, false));
    }
}
