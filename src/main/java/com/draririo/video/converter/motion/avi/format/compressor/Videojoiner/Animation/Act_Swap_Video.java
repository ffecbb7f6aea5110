/*
 * Lets the user reorder the clips of a join by dragging and drop clips by swiping in a two-column
 * grid, then concatenates them with ffmpeg into one 480x480 MP4. Moves and swipes are mirrored
 * into GlobalClass.selectedVideos and GlobalClass.selectedPaths, and saveVideo builds its -i
 * inputs from selectedPaths in that order, so the grid order becomes the join order. saveVideo
 * records the output path in GlobalClass.lastDirectory and sets GlobalClass.selectedIndex to 10
 * before starting FfmpegExecutor with a SwapVideoCallback, which reads that path. Opened with
 * extra_from_preview, saving only returns RESULT_OK. Native, banner and interstitial ads are set
 * up only when the network is available.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.EmptyRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import ffmpeg.FfmpegExecutor;

import ui.songedit.InitSwapBannerAdRunnable;
import ui.songedit.SwapVideoAdCallback;
import ui.songedit.SwapVideoBannerAdListener;
import ui.songedit.SwapVideoInterstitialAdListener;

import app.storage.FileUtils;
import app.storage.NetworkApp;

import ui.AlbumAdapter;

import app.text.TimestampFormatter;

/**
 * Fields are public, and SwapVideoCallback reads loaderView from here.
 */
public class Act_Swap_Video extends Activity {

    public static final int REQUEST_CODE = 0;

    public GlobalClass globalApp;
    public LottieAnimationView loaderView;

    public EmptyRecyclerView videoList;
    public FrameLayout adContainer;
    public AlbumAdapter albumAdapter;
    public AdView adView;
    public ImageButton backButton, nextButton;
    public TextView titleText;
    /**
     * True when the launching intent carries extra_from_preview; then back and save both just
     * return RESULT_OK and finish instead of joining.
     */
    public boolean fromPreview = false;

    /**
     * The native ad now on screen; the previous one is destroyed before a new one is stored here,
     * and onDestroy destroys the last.
     */
    public NativeAd nativeAd;

    /**
     * Drives drag and swipe on the grid once onCreate attaches it through an ItemTouchHelper.
     */
    public ItemTouchHelper.Callback touchCallback = new ItemTouchCallback();

    /**
     * Gets one file indexed by the system media scanner: the constructor connects, the scan runs
     * once connected, and the connection is closed when that scan completes.
     */
    public static final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

        public String filePath;
        public MediaScannerConnection scannerConnection;

        public MediaScanner(Context context, File fileToScan) {
            this.filePath = fileToScan.getAbsolutePath();
            this.scannerConnection = new MediaScannerConnection(context, this);
            // connect is asynchronous, so scanFile cannot run here and waits for
            // onMediaScannerConnected.
            this.scannerConnection.connect();
        }

        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            this.scannerConnection.scanFile(this.filePath, null);
        }

        public void onScanCompleted(String path, Uri uri) {
            // Each instance scans a single file, so the connection is released after the first
            // completion.
            this.scannerConnection.disconnect();
        }
    }

    /**
     * Touch rules for the grid: the first cell can only be dragged, the others can only be swiped
     * away, and each move or removal is copied into the GlobalClass selection lists.
     */
    public class ItemTouchCallback extends ItemTouchHelper.Callback {

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Idle means the drag or swipe has ended; the whole grid is rebound once then, so
            // every cell reflects the moves made during the gesture.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                Act_Swap_Video.this.albumAdapter.notifyDataSetChanged();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        // Accept every move so that onMoved reorders the list
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return true;
        }

        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // NO_POSITION means the holder no longer maps to an adapter item, so the swipe is
            // ignored.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                VideoModel item = Act_Swap_Video.this.albumAdapter.getAdapterListItem(viewHolder.getAdapterPosition());
                int index = -1;
                // Finds the swiped clip in selectedVideos by id rather than by adapter position;
                // if the id occurs more than once, the last match wins.
                for (int i = 0; i < GlobalClass.selectedVideos.size(); i++) {
                    if (GlobalClass.selectedVideos.get(i).id.equals(item.id)) {
                        index = i;
                    }
                }
                // Removing the same index from both lists keeps each path paired with its video.
                GlobalClass.selectedVideos.remove(index);
                GlobalClass.selectedPaths.remove(index);
                Act_Swap_Video.this.albumAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                AlbumAdapter albumAdapter = Act_Swap_Video.this.albumAdapter;
                // Every cell from the removed position on has moved up by one, so those cells are
                // rebound.
                albumAdapter.notifyItemRangeChanged(viewHolder.getAdapterPosition(), albumAdapter.getItemCount());
            }
        }

        /**
         * Moves the item in the adapter list, GlobalClass.selectedVideos and
         * GlobalClass.selectedPaths so the join order matches what the user sees.
         */
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            // Kept before the target slot is overwritten, so the two adapter slots end up swapped.
            VideoModel itemPrevious = Act_Swap_Video.this.albumAdapter.getAdapterListItem(toPos);
            Act_Swap_Video.this.albumAdapter.notifyItemMoved(fromPos, toPos);
            Act_Swap_Video.this.albumAdapter.setAdapterListItem(toPos, Act_Swap_Video.this.albumAdapter.getAdapterListItem(fromPos));
            Act_Swap_Video.this.albumAdapter.setAdapterListItem(fromPos, itemPrevious);
            // For each entry in GlobalClass.videos, sets selected on the item at fromPos when the
            // entry's id matches the item now at toPos, and on the item at toPos when it matches
            // the one now at fromPos.
            for (int i = 0; i < GlobalClass.videos.size(); i++) {
                if (GlobalClass.videos.get(i).id.equals(Act_Swap_Video.this.albumAdapter.getAdapterListItem(toPos).id)) {
                    Act_Swap_Video.this.albumAdapter.getAdapterListItem(fromPos).selected = true;
                } else if (GlobalClass.videos.get(i).id.equals(Act_Swap_Video.this.albumAdapter.getAdapterListItem(fromPos).id)) {
                    Act_Swap_Video.this.albumAdapter.getAdapterListItem(toPos).selected = true;
                }
            }
            // Adjacent swaps carry the entry at fromPos step by step to toPos and shift the ones
            // between: fromPos 1, toPos 3 swaps (1,2) then (2,3), turning [A,B,C,D] into
            // [A,C,D,B].
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(GlobalClass.selectedVideos, i, i + 1);
                    Collections.swap(GlobalClass.selectedPaths, i, i + 1);
                }
            } else {
                // Same walk downwards: fromPos 3, toPos 1 swaps (3,2) then (2,1), turning
                // [A,B,C,D] into [A,D,B,C].
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(GlobalClass.selectedVideos, i, i - 1);
                    Collections.swap(GlobalClass.selectedPaths, i, i - 1);
                }
            }
        }

        /**
         * The first cell may only be dragged and every other cell may only be swiped; 15 sets all
         * four ItemTouchHelper direction bits, UP 1, DOWN 2, LEFT 4 and RIGHT 8.
         */
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int swipeFlags;
            final int dragFlags;
            if (viewHolder.getAdapterPosition() == 0) {
                swipeFlags = 0;
            } else {
                swipeFlags = 15;
            }
            if (viewHolder.getAdapterPosition() == 0) {
                dragFlags = 15;
            } else {
                dragFlags = 0;
            }
            // makeMovementFlags shifts each set of directions into the byte ItemTouchHelper reads for it.
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * Requests one native ad for the R.string.ads_native unit and shows it in fl_adplaceholder
     * with the ad_unified_custom layout; a failed load leaves the placeholder as it was.
     */
    public final void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(Act_Swap_Video.this, getResources().getString(R.string.ads_native));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The ad can arrive after the activity began closing or being recreated; it is
                // destroyed unused then, since its views would never be shown.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.destroy();
                    return;
                }

                // A NativeAd holds resources until destroyed, so the one being replaced is
                // released first.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);

                populateNativeAdView(unifiedNativeAd, adView);

                // Clearing first keeps exactly one ad view in the placeholder when a later ad
                // replaces an earlier one.
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(adView);
            }
        });

        // Video ads start without sound.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        }).build();

        // The SDK takes test devices through the request configuration, not the request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        // The load is asynchronous; the listeners above run when it completes.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view of the inflated layout with adView, fills those views from the ad
     * and then binds the ad.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets may be null; their views are hidden with INVISIBLE, which keeps their
        // space, while the icon uses GONE, which frees it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binding comes after every asset view is registered, so the SDK tracks impressions and
        // clicks on those views.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Only ads with video content get lifecycle callbacks.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new SwapVideoAdCallback(Act_Swap_Video.this));
        }

    }

    /**
     * From preview, back behaves like the save button, which then just returns RESULT_OK.
     */
    public void onBackPressed() {
        if (this.fromPreview) {
            saveVideo();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_swap_creation);

        // Only the presence of the extra matters, not its value.
        fromPreview = getIntent().hasExtra("extra_from_preview");
        globalApp = GlobalClass.instance;

        ((LinearLayout) findViewById(R.id.lin_progressview)).setVisibility(View.GONE);
        loaderView = findViewById(R.id.download_loader_view_album);
        try {
            RelativeLayout relAds = findViewById(R.id.relAds);
            // With no network the ad row is collapsed to zero height and no ad is requested;
            // exceptions from the ad setup are swallowed so the screen still opens.
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(Act_Swap_Video.this, new SwapVideoBannerAdListener(this));
                loadNativeAd();
            } else {
                relAds.getLayoutParams().height = 0;
            }

        } catch (Exception e) {
        }
        try {
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(Act_Swap_Video.this, new SwapVideoInterstitialAdListener(this));
                ArrayList<String> testDeviceIds = new ArrayList<String>();
                // Replaces the configuration loadNativeAd set with one that lists no test devices;
                // requests sent after this line use it.
                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
                adContainer = findViewById(R.id.ad_view_container);
                // post defers the banner setup to a later pass of the UI thread's queue, after
                // this onCreate returns.
                adContainer.post(new InitSwapBannerAdRunnable(Act_Swap_Video.this));
            }
        } catch (Exception e2) {
        }

        videoList = findViewById(R.id.rvVideoAlbum);
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        albumAdapter = new AlbumAdapter(this);
        videoList.setLayoutManager(manager);
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.setEmptyView(findViewById(R.id.list_empty));
        videoList.setAdapter(albumAdapter);
        // Attaching connects touchCallback's drag and swipe rules to the grid.
        ItemTouchHelper touchHelper = new ItemTouchHelper(this.touchCallback);
        touchHelper.attachToRecyclerView(this.videoList);
        backButton = (ImageButton) findViewById(R.id.ivBtnBack);
        nextButton = (ImageButton) findViewById(R.id.ivBtnNext);
        titleText = (TextView) findViewById(R.id.toolbar_title);
        titleText.setText(getResources().getString(R.string.swapvideo));
        // The toolbar back button is hidden; system back still goes through onBackPressed.
        backButton.setVisibility(View.GONE);
        nextButton.setImageResource(R.drawable.savedoneprs);
        // The next button, shown with the save icon, starts the join.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveVideo();
            }
        });

    }

    /**
     * Starts the join: shows the saving animation, builds the ffmpeg command from
     * GlobalClass.selectedPaths and runs it; from preview it just returns RESULT_OK instead.
     */
    public final void saveVideo() {
        if (this.fromPreview) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        titleText.setText("Save Video");
        nextButton.setVisibility(View.GONE);
        if (FileUtils.listFile.exists()) {
            FileUtils.listFile.delete();
        }
        ((LinearLayout) findViewById(R.id.lin_progressview)).setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.playAnimation();
        // -1 is Lottie's infinite repeat, so the animation loops until the callback finishes the
        // activity.
        loaderView.setRepeatCount(-1);

        // One "-i path " pair per clip in list order, so input i in the filter graph is the clip
        // at grid position i; two clips give "-i a.mp4 -i b.mp4 ".
        for (int i = 0; i < GlobalClass.selectedPaths.size(); i++) {
            inputArgs = inputArgs + "-i " + GlobalClass.selectedPaths.get(i).toString() + " ";
            Log.e("inputVideoFile", new StringBuilder("").append(GlobalClass.selectedPaths.get(i).toString()).toString());
        }
        inputArgs.replace("null-i", "-i");
        Log.e("inputVideoFile", this.inputArgs);
        // 10 tells AudioMixCallback that lastDirectory holds a join made here.
        GlobalClass.selectedIndex = 10;
        // TimestampFormatter builds the name from the date pattern, the VideoMerge_ prefix and the
        // .mp4 suffix; the file goes in FileUtils.appDir.
        File file = new File(FileUtils.appDir, TimestampFormatter.formatTimestamp(new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH), new StringBuilder("VideoMerge_"), ".mp4"));
        // SwapVideoCallback later scans this path and hands it to Act_Share.
        GlobalClass.lastDirectory = file.getAbsolutePath();
        String command;
        // Only 2 to 5 inputs are supported. Each clip is scaled to fit 480x480 and centred on
        // black padding; 1280x720 becomes 480x270 with (480-270)/2 = 105 rows above and below.
        // setsar=1 gives every clip square pixels, as concat needs the same aspect on each input.
        // concat also takes the [i:a] stream of every input, so each clip needs an audio track.
        // Audio is re-encoded to stereo, 22050 Hz, 48000 b/s.
        if (GlobalClass.selectedPaths.size() == 2) {
            // The output path is the last argument; -s 480x480 matches the padded frame, and -crf
            // 27 with the ultrafast preset favours encode speed over file size and quality.
            command = inputArgs + "-filter_complex [0:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v0];[1:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v1];[v0][0:a][v1][1:a]concat=n=2:v=1:a=1 -ab 48000 -ac 2 -ar 22050 -s 480x480 -vcodec libx264 -crf 27 -preset ultrafast " + GlobalClass.lastDirectory;
        } else if (GlobalClass.selectedPaths.size() == 3) {
            // Same graph with a third input labelled [v2]; the branches differ only in their input
            // index and label.
            command = inputArgs + "-filter_complex [0:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v0];[1:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v1];[2:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v2];[v0][0:a][v1][1:a][v2][2:a]concat=n=3:v=1:a=1 -ab 48000 -ac 2 -ar 22050 -s 480x480 -vcodec libx264 -crf 27 -preset ultrafast " + GlobalClass.lastDirectory;
        } else if (GlobalClass.selectedPaths.size() == 4) {
            command = inputArgs + "-filter_complex [0:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v0];[1:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v1];[2:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v2];[3:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v3];[v0][0:a][v1][1:a][v2][2:a][v3][3:a]concat=n=4:v=1:a=1 -ab 48000 -ac 2 -ar 22050 -s 480x480 -vcodec libx264 -crf 27 -preset ultrafast " + GlobalClass.lastDirectory;
        } else if (GlobalClass.selectedPaths.size() == 5) {
            command = inputArgs + "-filter_complex [0:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v0];[1:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v1];[2:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v2];[3:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v3];[4:v]scale=480:480:force_original_aspect_ratio=decrease,pad=480:480:(ow-iw)/2:(oh-ih)/2:black,setsar=1[v4];[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a]concat=n=5:v=1:a=1 -ab 48000 -ac 2 -ar 22050 -s 480x480 -vcodec libx264 -crf 27 -preset ultrafast " + GlobalClass.lastDirectory;
        } else {
            // Fewer than 2 or more than 5 clips: nothing is run and the screen closes.
            Toast.makeText(this, "Something want wrong.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        System.gc();
        // SwapVideoCallback closes this activity on failure and opens Act_Share on success.
        FfmpegExecutor.execute(command, 0L, new SwapVideoCallback(Act_Swap_Video.this));

    }

    /**
     * The ffmpeg input part that saveVideo builds; starts empty.
     */
    public String inputArgs = "";

    /**
     * Rebinds the grid on each return so it shows the current data, then resumes the banner if one
     * was created.
     */
    public void onResume() {
        super.onResume();
        super.onRestart();
        if (this.albumAdapter != null) {
            this.albumAdapter.notifyDataSetChanged();
        }
        try {
            if (this.adView != null) {
                this.adView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner is paused before the activity itself pauses.
     */
    public void onPause() {
        try {
            if (this.adView != null) {
                this.adView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Releases both ads; each sits in its own try, so a failure with one still lets the other be
     * destroyed.
     */
    public void onDestroy() {
        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onDestroy();
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
