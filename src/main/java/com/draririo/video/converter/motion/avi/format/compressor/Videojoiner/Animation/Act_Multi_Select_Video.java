/*
 * Lets the user pick videos folder by folder into a selection kept in GlobalClass's static lists,
 * and join two to five of them. A vertical sliding panel shows the selected grid and count, while
 * the folder list and video grid sit behind it. The adapters' click callbacks make this screen
 * redraw the count and the other lists. The next button runs MergeTask, which copies each selected
 * video into the temp folder and then opens Act_Swap_Video; when opened from preview it returns
 * RESULT_OK instead. A banner ad is loaded only when the network is available.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.FolderAdapter;
import app.storage.FolderImageAdapter;
import app.storage.ItemClickCallback;
import app.storage.NetworkApp;
import app.storage.FileUtils;
import app.storage.SelectedImagesAdapter;

import ui.songedit.DisplayUtils;
import ui.songedit.FilePathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.EmptyRecyclerView;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.ExpandIconView;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.VerticalSlidingPanel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Act_Multi_Select_Video extends Activity implements VerticalSlidingPanel.PanelSlideListener
{
    /**
     * Path of the video MergeTask is copying right now; it is overwritten on each loop pass.
     */
    public static String sourcePath;
    /**
     * Temp folder the copies go to; MergeTask rebuilds it from FileUtils.tempDir on each pass and
     * creates it if missing.
     */
    public static File outputDir = null;
    /**
     * Name of the copy being written, such as "0_Myclip.mp4", reused to build the stored path.
     */
    public static String currentFileName;
    public AdView adView;
    public FolderAdapter albumAdapter;
    public RecyclerView albumList;
    public TextView createAnimationText;
    public GlobalClass globalClass;

    public View homeScreenPanel;
    public FrameLayout adContainer;
    public RecyclerView imageAlbumList;
    public FolderImageAdapter imageAdapter;
    public Button clearButton;
    public TextView imageCountText;
    public EmptyRecyclerView selectedImagesList;
    public SelectedImagesAdapter selectedAdapter;
    public VerticalSlidingPanel slidingPanel;

    public TextView toolbarTitle;
    public ExpandIconView expandIcon;
    /**
     * True when the starting intent has the "extra_from_preview" extra at all; its value is not
     * read. It changes what back and next do and hides the clear menu item.
     */
    public boolean fromPreview = false;
    public ImageButton backButton, nextButton, deleteAllButton;

    /**
     * Set in onPause so onResume refreshes the lists only when coming back, not on the first show.
     */
    public boolean paused = false;

    /**
     * FileOutputStream creates or truncates the target, and try-with-resources closes both streams
     * even when a read or write throws, so the IOException reaches the caller with no stream left
     * open.
     */
    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the file, which ends the loop; each pass writes only
            // the len bytes actually read, so a short last chunk adds no stale bytes.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Clears the whole selection and redraws the count, the selected grid and the video grid.
     */
    public static void clearAllSelections(Act_Multi_Select_Video activity)
    {
        // Walks from the last index down to 0, so if each removeVideo call shortens the list, the
        // indexes still to come stay in range.
        for (int i = GlobalClass.selectedVideos.size() - 1; i >= 0; --i) {
            activity.globalClass.removeVideo(i);
        }
        // The count is set to "0" directly rather than read back from the list.
        activity.imageCountText.setText("0");
        activity.selectedAdapter.notifyDataSetChanged();
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed()
    {
        // Back first collapses an expanded panel and leaves the screen only when the panel is not
        // expanded.
        if (slidingPanel.slideState == VerticalSlidingPanel.PanelState.EXPANDED) {
            slidingPanel.collapsePanel();
        } else if (fromPreview) {

            // From preview, the current selection is handed back as RESULT_OK with no copying.
            setResult(RESULT_OK);
            finish();
        } else {
            globalClass.bucketNames.clear();
            // On API 29 and up, the folder data and the selection are dropped and loadVideos is
            // called before leaving.
            if (Build.VERSION.SDK_INT >= 29) {
                globalClass.bucketNames.clear();
                GlobalClass.bucketVideos = null;
                GlobalClass.selectedVideos.clear();
                System.gc();
                globalClass.loadVideos();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_multi_sel_video);
        globalClass = GlobalClass.instance;


        Intent intent = getIntent();
        fromPreview = intent.hasExtra("extra_from_preview");

        try {
            // Ads are set up only with a network. Any exception here is swallowed, so the screen
            // still opens without an ad.
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(
                        this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {
                            }
                        });
                // An empty test device list is passed, so no device is marked as a test device.
                List<String> testDeviceIds = new ArrayList<String>();
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);

                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                // Posted to the container so its width is read on a later pass of the UI loop,
                // after it has had a chance to be laid out.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        adView = new AdView(Act_Multi_Select_Video.this);
                        adView.setAdUnitId(Act_Multi_Select_Video.this.getResources().getString(R.string.ads_banner));
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                        float density = displayMetrics.density;
                        float adWidthPixels = adContainer.getWidth();

                        // If the ad hasn't been laid out, default to the full screen width.
                        if (adWidthPixels == 0) {
                            adWidthPixels = displayMetrics.widthPixels;
                        }

                        // Converts pixels to dp for the adaptive size; for example, 1080 px at
                        // density 3.0 gives a 360 dp wide banner.
                        int adWidth = (int) (adWidthPixels / density);
                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act_Multi_Select_Video.this, adWidth));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);

                    }
                });

            }

        }
        catch (Exception e) {
        }


        backButton = (ImageButton) findViewById(R.id.ivBtnBack);
        nextButton = (ImageButton) findViewById(R.id.ivBtnNext);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        deleteAllButton=(ImageButton)findViewById(R.id.ivBtnsong);
        toolbarTitle.setText("Video Selection");
        // The toolbar shows no back button here, and the extra button is used as delete-all.
        backButton.setVisibility(View.GONE);
        deleteAllButton.setVisibility(View.VISIBLE);
        nextButton.setImageResource(R.drawable.savedoneprs);
        deleteAllButton.setImageResource(R.drawable.deletallphotos);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 2 to 5 videos pass. One video gives the "at list two" toast, six gives the
                // maximum toast, and three starts the merge.
                if (globalClass.selectedVideos.size() > 1) {
                    if (GlobalClass.selectedVideos.size() < 6) {
                        if (!fromPreview) {

                            // A fresh list is made before the task starts, so paths from an
                            // earlier run are not joined again. MergeTask fills it in selection
                            // order.
                            GlobalClass.selectedPaths = new ArrayList<String>();
                            new MergeTask(Act_Multi_Select_Video.this).execute();
                        }

                        // The task runs in the background, so the result is set at once. From
                        // preview nothing is copied and the screen closes.
                        setResult(RESULT_OK);
                        if (fromPreview) {
                            finish();
                        }
                        return;
                    }

                    Toast.makeText(getApplicationContext(), "Select maximum 5 format for merge or join", Toast.LENGTH_LONG).show();
                    return;
                }

                Toast.makeText(getApplicationContext(), "Select at list two format for merge or join", Toast.LENGTH_LONG).show();
            }
        });
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act_Multi_Select_Video.clearAllSelections(Act_Multi_Select_Video.this);
            }
        });

        imageCountText = (TextView) findViewById(R.id.tvImageCount);
        createAnimationText = (TextView) findViewById(R.id.txt_create_animation);
        expandIcon = (ExpandIconView) findViewById(R.id.settings_drag_arrow);
        albumList = (RecyclerView) findViewById(R.id.rvAlbum);
        imageAlbumList = (RecyclerView) findViewById(R.id.rvImageAlbum);
        selectedImagesList = (EmptyRecyclerView) findViewById(R.id.rvSelectedImagesList);

        // The panel can be dragged only by its header, and slide events come back to this
        // activity.
        slidingPanel = (VerticalSlidingPanel) findViewById(R.id.overview_panel);
        slidingPanel.setEnableDragViewTouchEvents(true);
        slidingPanel.setDragView(findViewById(R.id.settings_pane_header));
        slidingPanel.setPanelSlideListener(this);

        homeScreenPanel = findViewById(R.id.default_home_screen_panel);
        clearButton = (Button) findViewById(R.id.btnClear);

        // Three adapters: the folder list in one column, the chosen folder's videos in a 3-column
        // grid, and the selection in a 4-column grid that shows list_empty when it holds nothing.
        albumAdapter = new FolderAdapter(this);
        imageAdapter = new FolderImageAdapter(this);
        selectedAdapter = new SelectedImagesAdapter(this);

        albumList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        albumList.setItemAnimator(new DefaultItemAnimator());
        albumList.setAdapter(albumAdapter);

        imageAlbumList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        imageAlbumList.setItemAnimator(new DefaultItemAnimator());
        imageAlbumList.setAdapter(imageAdapter);

        selectedImagesList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        selectedImagesList.setItemAnimator(new DefaultItemAnimator());
        selectedImagesList.setAdapter(selectedAdapter);
        selectedImagesList.setEmptyView(findViewById(R.id.list_empty));
        // The selection can already hold videos when the screen opens, so the count is read from
        // the list rather than set to 0.
        imageCountText.setText(String.valueOf(globalClass.selectedVideos.size()));
        clearButton.setOnClickListener(new ClearClickListener());


        // A folder click redraws the video grid. A video click redraws the count and the selected
        // grid. A click in the selected grid redraws the count and the video grid.
        albumAdapter.itemClickListener = new ImageRefreshListener();
        imageAdapter.clickListener = new AlbumSelectListener();
        selectedAdapter.clickListener = new ImageSelectListener();

        // The hint text is shown only when there are no videos to pick from.
        if (GlobalClass.bucketVideos.size() > 0) {
            Act_Multi_Select_Video.this.createAnimationText.setVisibility(View.GONE);
        } else {
            Act_Multi_Select_Video.this.createAnimationText.setVisibility(View.VISIBLE);
            Act_Multi_Select_Video.this.createAnimationText.setText(R.string.create_text_ani_first);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        // The clear item is removed when the screen was opened from preview.
        if (fromPreview) {
            menu.removeItem(R.id.menu_clear);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onDestroy()
    {
        try {
            // adView stays null when there was no network or the posted setup never ran, hence the
            // check.
            if (adView != null) {
                adView.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPanelAnchored(View panel)
    {
    }

    @Override
    public void onPanelCollapsed(View panel)
    {
        // Collapsing shows the home panel again and sets showAll to false before the selected grid
        // is redrawn.
        if (homeScreenPanel != null) {
            homeScreenPanel.setVisibility(View.VISIBLE);
        }
        selectedAdapter.showAll = false;
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelExpanded(View panel)
    {
        // Expanding hides the home panel behind it and sets showAll to true, so the selected grid
        // is redrawn with that flag.
        if (homeScreenPanel != null) {
            homeScreenPanel.setVisibility(View.GONE);
        }
        selectedAdapter.showAll = true;
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelShown(View panel)
    {
    }

    @Override
    public void onPause()
    {
        super.onPause();

        paused = true;
        try {
            if (adView != null) {
                adView.pause();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // After a pause, the count and both grids are refreshed so they match any change made to
        // the shared static lists while this screen was away.
        if (paused) {
            paused = false;
            imageCountText.setText(String.valueOf(globalClass.selectedVideos.size()));
            imageAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
        }
        try {
            if (adView != null) {
                adView.resume();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Callback given to imageAdapter, the video grid. After a pick it updates the count and the
     * selected grid.
     */
    public class AlbumSelectListener implements ItemClickCallback<Object>
    {
        public AlbumSelectListener()
        {
        }

        @Override
        public void onItemClick(View v, Object o)
        {
            imageCountText.setText(String.valueOf(globalClass.selectedVideos.size()));
            selectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to btnClear; does the same as the delete-all button.
     */
    public class ClearClickListener implements View.OnClickListener
    {
        public ClearClickListener()
        {
        }

        @Override
        public void onClick(View v)
        {
            clearAllSelections(Act_Multi_Select_Video.this);
        }
    }

    /**
     * Callback given to albumAdapter, the folder list. After a folder click it redraws the video
     * grid.
     */
    public class ImageRefreshListener implements ItemClickCallback<Object>
    {
        public ImageRefreshListener()
        {

        }

        @Override
        public void onItemClick(View view, Object item)
        {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback given to selectedAdapter, the selected grid. It updates the count and the video
     * grid after an item there is clicked.
     */
    public class ImageSelectListener implements ItemClickCallback<Object>
    {
        public ImageSelectListener()
        {
        }

        @Override
        public void onItemClick(View v, Object o)
        {
            imageCountText.setText(String.valueOf(globalClass.selectedVideos.size()));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a blocking dialog, copies the selection in the background, then on the UI thread opens
     * Act_Swap_Video or shows an error. A result of 0 means every copy worked, and 1 means one
     * failed.
     */
    public class MergeTask extends AsyncTask<String, Void, Integer>
    {
        public ProgressDialog progressDialog;
        @SuppressLint("StaticFieldLeak")
        public Activity activity;

        public MergeTask(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public Integer doInBackground(String... params)
        {
            // Copies every selected video into the temp folder and records the copy's path in
            // selectedPaths, keeping the selection order. A failed copy stops here and returns 1,
            // so no missing or partial file is joined.
            for (int i = 0; i < GlobalClass.selectedVideos.size(); i++) {
                // The imagePath of each selected item is used as the source file path.
                sourcePath = GlobalClass.selectedVideos.get(i).imagePath;

                outputDir = new File(FileUtils.tempDir.getAbsolutePath());
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                // Keeps the text after the last "/", drops all spaces and puts the place in the
                // selection in front, e.g. "/storage/Movies/My clip.mp4" first gives
                // "0_Myclip.mp4", so two sources with the same name get their own copies. With no
                // "/" at all, lastIndexOf returns -1 and the whole path is kept.
                currentFileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                currentFileName = i + "_" + currentFileName.replace(" ", "");
                try {
                    // Logs the target path before each copy.
                    Log.d("PathVideo123", outputDir.getAbsolutePath() + "/" + currentFileName);
                    copyFile(new File(sourcePath), new File(outputDir.getAbsolutePath() + "/" + currentFileName));
                } catch (IOException e) {
                    e.printStackTrace();
                    return 1;
                }
                // The stored path is built from outputDir with appendPath plus the file name.
                // Because paths are added only after a copy works and the loop stops on the first
                // failure, entry i of selectedPaths matches selected video i.
                StringBuilder sbPath = new StringBuilder();
                FilePathUtils.appendPath(outputDir, sbPath, "/");
                sbPath.append(currentFileName);
                String path = sbPath.toString();
                GlobalClass.selectedPaths.add(path);
            }
            return 0;
        }

        @Override
        public void onPostExecute(Integer num)
        {
            // The outer activity is used for the intent and the toast.
            Activity activity2 = Act_Multi_Select_Video.this;
            // The next screen is started before the dialog is dismissed, and it reads the paths
            // that doInBackground collected. After a failed copy the user is told instead.
            if (num == 0) {
                activity2.startActivity(new Intent(activity2, Act_Swap_Video.class));
            } else {
                Toast.makeText(activity2, "A video could not be copied, Please try Again", Toast.LENGTH_LONG).show();
            }
            // The dialog is dismissed only if it is still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute()
        {
            // The dialog uses the activity given to the constructor and cannot be cancelled, so
            // back cannot close it while the copy runs.
            progressDialog = new ProgressDialog(activity, R.style.AlertDialogDanger);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
