package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Act_Slash;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.EmptyRecyclerView;

import java.io.File;
import java.util.ArrayList;

import u4.g_2;
import u4.l_2;

import app.storage.FileUtils;
import app.storage.NetworkApp;
import app.storage.RecordInfo;

import ui.songedit.DisplayUtils;

import ui.ActivityLauncher;
import gallery.SpaceItemDecoration;
import gallery.VideoAlbumAdapter;

public class Act_Creation extends Activity {

    public EmptyRecyclerView recyclerView;
    public ArrayList<RecordInfo> videoList;
    public g_2 adView;
    public static final int DEFAULT_POSITION = 0;
    public ImageButton backButton, nextButton;
    public FrameLayout adContainer;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, Act_Slash.class);
        // Clearing the task makes a new Act_Slash the only activity, so back never returns here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {try {
        Uri uri = Uri.fromFile(FileUtils.appDir);
        // Announces the app directory before the MediaStore query below, so files recently saved
        // there can show up. A failure is only logged.
        sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
    } catch (Exception e) {
        e.printStackTrace();
    }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_swap_creation);

        // Ad setup runs only when online. Any exception is swallowed so the video list still
        // loads.
        try {
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                l_2.b(this, new y4.c_2() {
                    @Override
                    public void a(y4.b_2 initializationStatus) {
                    }
                });

                ArrayList<String> testDeviceIds = new ArrayList<String>();
                l_2.c(new com.google.android.gms.ads.c_2(-1, -1, null, testDeviceIds));



                adContainer = findViewById(R.id.ad_view_container);

                // Posting defers this until the container has been laid out, so its width is
                // usually known by then.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Create the banner ad view
                        adView = new g_2(Act_Creation.this);
                        adView.setAdUnitId(getResources().getString(R.string.ads_banner));

                        // Clear the ad container and add the banner ad view
                        adContainer.removeAllViews();
                        adContainer.addView(adView);

                        // Get the device's screen density
                        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                        float density = displayMetrics.density;

                        // Get the ad container's width in pixels, falling back to the screen width
                        float adWidthPixels = adContainer.getWidth();
                        // A width of 0 means the container is not measured yet, so the screen
                        // width is used instead.
                        if (adWidthPixels == 0) {
                            adWidthPixels = displayMetrics.widthPixels;
                        }

                        // Convert the ad width to density-independent pixels
                        int adWidth = (int) (adWidthPixels / density);

                        // Create the ad size for the container's width
                        u4.e_2 adSize = u4.e_2.a(Act_Creation.this, adWidth);

                        // Set the ad size and request the ad
                        adView.setAdSize(adSize);

                        u4.d_2.a_2 adRequestBuilder = new u4.d_2.a_2();
                        u4.d_2 adRequest = new u4.d_2(adRequestBuilder);

                        // Request the ad
                        adView.b(adRequest);
                    }
                });
            }
        }catch (Exception ignored){

        }
        recyclerView = (EmptyRecyclerView) findViewById(R.id.rvVideoAlbum);
        videoList = new ArrayList<RecordInfo>();
        String[] videoRecordingsProjection = new String[] { MediaStore.Video.Media.DATA, android.provider.BaseColumns._ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.TITLE, MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DISPLAY_NAME };
        // Only rows whose path contains the app directory are returned, newest DATE_TAKEN first.
        Cursor videoRecordingsCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoRecordingsProjection, MediaStore.MediaColumns.DATA+" like '%"+ FileUtils.appDir.getAbsolutePath()+"%'", null, MediaStore.Video.Media.DATE_TAKEN+" DESC");
        // An empty result leaves videoList empty, and the list then shows R.id.list_empty.
        if( videoRecordingsCursor.moveToFirst() ) {
            int videoDurationColumn = videoRecordingsCursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int videoPathColumn = videoRecordingsCursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int videoTitleColumn = videoRecordingsCursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE);
            int videoDateColumn = videoRecordingsCursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN);
            do
            {

                RecordInfo video = new RecordInfo();
                // endMillis holds the duration and startMillis holds DATE_TAKEN, both in
                // milliseconds.
                video.endMillis = videoRecordingsCursor.getLong(videoDurationColumn);
                video.outputPath = videoRecordingsCursor.getString(videoPathColumn);
                video.title = videoRecordingsCursor.getString(videoTitleColumn);
                video.startMillis = videoRecordingsCursor.getLong(videoDateColumn);
                File file = new File(video.outputPath);
                // Rows whose file no longer exists on disk are left out of the list.
                if (file.exists()) {
                    videoList.add(video);
                }

            } while( videoRecordingsCursor.moveToNext() );
        }
        videoRecordingsCursor.close();
        // A span count of 1 makes this a single-column list.
        GridLayoutManager MyLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        recyclerView.setLayoutManager(MyLayoutManager);
        recyclerView.setEmptyView(findViewById(R.id.list_empty));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));
        VideoAlbumAdapter mAdapter = new VideoAlbumAdapter(this,videoList);
        recyclerView.setAdapter(mAdapter);
        // Tapping the empty view leaves for Act_Slash and finishes this activity.
        findViewById(R.id.list_empty).setOnClickListener(new EmptyViewClickListener());

        backButton = (ImageButton) findViewById(R.id.ivBtnBack);
        nextButton = (ImageButton) findViewById(R.id.ivBtnNext);

        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.creationvideo));
        backButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public class EmptyViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ArrayList<String> selectedPaths = GlobalClass.selectedPaths;
            // trimmedSong is cleared before leaving this screen.
            GlobalClass.instance.trimmedSong = null;
            ActivityLauncher.launch(v,new Intent(Act_Creation.this,Act_Slash.class));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home)
        {
            // Home is consumed here without any action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        try {
            // adView stays null when offline, or until the posted runnable has run.
            if (adView != null) {
                adView.a();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.c();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed after super.onResume, while onPause and onDestroy handle it before
        // calling super.
        try {
            if (adView != null) {
                adView.d();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
