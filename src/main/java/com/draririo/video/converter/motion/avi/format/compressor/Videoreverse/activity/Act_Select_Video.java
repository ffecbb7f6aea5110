/*
 * Lets the user pick one video, then opens whichever tool GlobalClass.selectedIndex names.
 * showFolders is shared setup, also called by Act_Side_Side: it binds the album list and the video
 * grid, and refreshes the grid on every album click. A pick undoes the join-selection add, stores
 * the video globally, and starts the tool with the path and the file name as extras.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoreverse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.FolderAdapter;
import app.storage.FolderImageAdapter;
import app.storage.ImageData;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;
import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Change_Song;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_CompressVideo;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Cut;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Fast_Video;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Slow_Video;

import java.io.File;

/**
 * Single-video picker opened by the seven tool tiles: the folders and the chosen folder's videos,
 * wired as in Act_Multi_Select_Video. A picked video opens the tool at GlobalClass.selectedIndex.
 */
public class Act_Select_Video extends Activity {
    /**
     * Order matters: GlobalClass.selectedIndex indexes this array, so 5 is Act_Change_Song, which
     * pick treats specially. An index outside 0 to 6 throws.
     */
    public static final Class<?>[] TOOLS = {Act_Video_Convert.class, Act_CompressVideo.class, Act_Slow_Video.class,
            Act_Fast_Video.class, Act_Video_Crop.class, Act_Change_Song.class, Act_Cut.class};
    public FolderAdapter albumAdapter;
    public FolderImageAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_video);
        // Back and Next are hidden, so tapping a video is the only way forward.
        findViewById(R.id.ivBtnBack).setVisibility(View.GONE);
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Select Video");

        albumAdapter = new FolderAdapter(this);
        imageAdapter = new FolderImageAdapter(this);
        showFolders(this, albumAdapter, imageAdapter);
        // Set after showFolders, which only replaces the album listener. Act_Side_Side calls
        // showFolders without this line, so its grid taps keep the adapter's own handling.
        imageAdapter.clickListener = (view, item) -> pick((ImageData) item);
    }

    /** The folders and the chosen folder's videos, laid out as Act_Multi_Select_Video lays them out. */
    public static void showFolders(Activity activity, FolderAdapter albumAdapter, FolderImageAdapter imageAdapter) {
        RecyclerView albumList = activity.findViewById(R.id.rvAlbum);
        // A single-column vertical list of albums.
        albumList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.VERTICAL, false));
        albumList.setAdapter(albumAdapter);
        RecyclerView imageList = activity.findViewById(R.id.rvImageAlbum);
        // Videos are shown three per row.
        imageList.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));
        imageList.setAdapter(imageAdapter);
        // Ignores the clicked view and item and only makes the grid rebind every row.
        albumAdapter.itemClickListener = (view, item) -> imageAdapter.notifyDataSetChanged();
    }

    public void pick(ImageData video) {
        // AddImageClickListener has just added the video to the join selection; a single pick takes it back out.
        GlobalClass.instance.removeVideo(GlobalClass.selectedVideos.size() - 1);
        GlobalClass.instance.selectedVideo = video;
        // AudioMixCallback reads the change-song video's path from lastDirectory.
        if (GlobalClass.selectedIndex == 5) {
            GlobalClass.lastDirectory = video.imagePath;
        }
        // Starts the tool screen chosen from TOOLS.
        Intent intent = new Intent(this, TOOLS[GlobalClass.selectedIndex]);
        intent.putExtra("VideoPath", video.imagePath);
        // The last path segment, so /a/b/clip.mp4 gives clip.mp4.
        intent.putExtra("VideoName", new File(video.imagePath).getName());
        startActivity(intent);
    }
}
