/*
 * Shows a finished video after it has been saved: it plays the video in a MyVideoView with a seek
 * bar and current/total time labels, offers sharing through the system share sheet or to a
 * specific installed app, and shows a native ad when the network is up. The file path arrives as
 * the launching intent's text extra, and onCreate registers the file with the media scanner, wires
 * the click and player listeners, and starts the ad load. Playback progress comes from
 * ProgressUpdater, which reposts itself on the shared handler every 100 ms until the completion
 * listener sets the completed flag. Seek-bar touches cancel that loop and, if playback is running,
 * restart it. Sharing first turns the file into a MediaStore content URI, and both Back and Up
 * return to the creations list.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import helpers.AdAdvertiserBinder;
import helpers.AdBodyBinder;
import helpers.AdBodyViewGetter;
import helpers.AdButtonViewGetter;
import helpers.AdExtraViewsBinder;
import helpers.AdvertiserTextBinder;
import helpers.AdIconBinder;
import helpers.AdMediaBinder;
import helpers.AdPriceViewGetter;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewGetter;
import helpers.AdViewFinder;
import app.storage.FileUtils;
import app.storage.NetworkApp;
import ui.songedit.ShareAdCallback;

import app.logging.s0_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.MagicPlayer.MyVideoView;

import java.io.File;
import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import x5.fn;
import x5.gn;
import x5.ln;
import x5.lq;
import x5.vy;
import x5.yn;

public class Act_Share extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, MyVideoView.PlayPauseListener, SeekBar.OnSeekBarChangeListener {

    public TextView pathText;
    public MyVideoView videoView;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public SeekBar seekBar;
    public File videoFile;
    public String videoPath;
    /**
     * Set by the completion listener and cleared when playback is started from a click; while
     * true, ProgressUpdater stops rescheduling itself.
     */
    public boolean completed;
    /**
     * A single handler is shared by every progress post, so removeCallbacks on it cancels any
     * pending tick before a new one is scheduled.
     */
    public Handler handler = new Handler();
    public Runnable progressRunnable = new ProgressUpdater();
    /**
     * Grows by 100 on each progress tick, not from the player clock, so it counts ticks × 100 ms
     * (for example, 30 ticks give 3000).
     */
    public Long elapsedTime = Long.valueOf(0L);
    /**
     * Last playback position in milliseconds, written by each progress tick and by the seek-bar
     * release handler.
     */
    public int position;
    public ImageView playPauseView;
    public ImageButton backButton, nextButton;
    /**
     * The ad currently shown; it is kept so it can be destroyed when a newer ad replaces it or
     * when the activity is destroyed.
     */
    public NativeAd nativeAd;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }


    public static Uri findVideoUri(Context context, File file) {
        String idColumn = "_id";
        String selection = "_data=? ";
        String absolutePath = file.getAbsolutePath();
        String[] projection = new String[]{idColumn};
        String[] selectionArgs = new String[]{absolutePath};
        Uri uri;
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        // A null cursor and an empty result are handled the same way: both fall through to the
        // insert-or-null branch.
        if (cursor == null || !cursor.moveToFirst()) {
            if (file.exists()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = null;
            }
        } else {
            uri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + cursor.getInt(cursor.getColumnIndex(idColumn)));
        }
        // The cursor is closed on both branches, including when it was opened but had no rows.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Ends the progress loop when playback finishes and sets both labels to the full duration, so
     * the screen reads, for example, 0:10 / 0:10 rather than stopping at the last 100 ms tick.
     */
    public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Act_Share.this.completed = true;
            Act_Share.this.handler.removeCallbacks(Act_Share.this.progressRunnable);
            Act_Share.this.currentTimeText.setText(FileUtils.formatDuration(mediaPlayer.getDuration()));
            Act_Share.this.totalTimeText.setText(FileUtils.formatDuration(mediaPlayer.getDuration()));
        }
    }

    public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Moves to 100 ms as soon as the player is ready, before any start call.
            mediaPlayer.seekTo(100);
            // The seek bar's maximum is the duration in milliseconds, so its progress can be
            // passed to seekTo directly and the player position can be written back as progress.
            Act_Share.this.seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.getDuration();
            int durationSeconds = mediaPlayer.getDuration() / 1000;
            Act_Share.this.currentTimeText.setText(FileUtils.formatDuration(mediaPlayer.getCurrentPosition()));
            Act_Share.this.totalTimeText.setText(FileUtils.formatDuration(mediaPlayer.getDuration()));

        }
    }

    public class ProgressUpdater implements Runnable {
        @Override
        @TargetApi(11)
        public void run() {
            // Once completed is set, the runnable returns without reposting, so the loop stays
            // stopped until restartProgressTimer posts it again.
            if (!Act_Share.this.completed) {
                Act_Share.this.position = Act_Share.this.videoView.getCurrentPosition();

                Act_Share.this.elapsedTime = Act_Share.this.elapsedTime + 100L;
                Act_Share.this.currentTimeText.setText(FileUtils.formatDuration(Act_Share.this.videoView.getCurrentPosition()));
                Act_Share.this.totalTimeText.setText(FileUtils.formatDuration(Act_Share.this.videoView.getDuration()));
                Act_Share.this.seekBar.setProgress(Act_Share.this.position);
                // Reposting itself every 100 ms keeps the loop alive. Any other path that posts
                // the same runnable without first removing it would run a second, parallel chain.
                Act_Share.this.handler.postDelayed(this, 100L);
            }
        }
    }

    /**
     * Keeps playPauseView visible while an animation runs and hides it when the animation ends.
     */
    public class HideOnEndAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            Act_Share.this.playPauseView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }


        @Override
        public void onAnimationStart(Animation animation) {
            Act_Share.this.playPauseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only makes playPauseView visible at the animation's start; it never hides it.
     */
    public class ShowOnStartAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            Act_Share.this.playPauseView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    }

    /**
     * Scans one file once. The constructor connects right away, the connection callback starts the
     * scan, and completing the scan disconnects, so no caller needs to manage the connection.
     */
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public String path;
        public MediaScannerConnection scanner;

        public MediaScanClient(Context context, File file) {
            this.path = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            this.scanner.scanFile(this.path, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.scanner.disconnect();
        }
    }


    /**
     * Builds and starts one native ad request using the ad unit id from resources. The loaded ad
     * is bound into a custom layout inside the fl_adplaceholder frame.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // An ad that arrives after the activity is destroyed, finishing or restarting for
                // a configuration change is destroyed at the bottom instead of being shown.
                if (!isDestroyed() && !Act_Share.this.isFinishing() && !isChangingConfigurations()) {
                    // The previous ad is destroyed before the field is overwritten, so at most one
                    // loaded ad is held at a time.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                    MediaView mediaView = adView.findViewById(R.id.ad_media);

                    AdMediaBinder.bind(
                            adView,
                            mediaView,
                            R.id.ad_headline,
                            R.id.ad_body,
                            R.id.ad_call_to_action
                    );

                    AdExtraViewsBinder.bind(
                            adView,
                            R.id.ad_app_icon,
                            R.id.ad_price,
                            R.id.ad_stars,
                            R.id.ad_store
                    );

                    // The advertiser view is found and passed through AdvertiserTextBinder, and
                    // that result goes to AdBodyBinder. A null from this chain hides the body
                    // view; anything else puts the ad's body text into it.
                    if (AdBodyBinder.bind(unifiedNativeAd, AdvertiserTextBinder.bind(unifiedNativeAd,
                            (TextView) AdViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdBodyViewGetter.get(adView, 0)).setText(unifiedNativeAd.getBody());
                    }

                    // Each optional asset below follows the same rule: a null value makes its view
                    // INVISIBLE, which keeps its space in the layout, and a present value is
                    // written into it.
                    if (unifiedNativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        ((Button) AdButtonViewGetter.get(adView, 0)).setText(unifiedNativeAd.getCallToAction());
                    }
                    vy unifiedNativeAdImpl = (vy) unifiedNativeAd;
                    // When the field c of the cast ad is null, the icon view is set to GONE, which
                    // removes it from the layout rather than leaving a gap as INVISIBLE does.
                    if (unifiedNativeAdImpl.c == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        AdIconBinder.bind((ImageView) adView.getIconView(), unifiedNativeAdImpl.c.b, adView, 0);
                    }

                    if (unifiedNativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdPriceViewGetter.get(adView, 0)).setText(unifiedNativeAd.getPrice());
                    }

                    if (unifiedNativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdStoreViewGetter.get(adView, 0)).setText(unifiedNativeAd.getStore());
                    }
                    if (unifiedNativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        AdStarRatingBinder.bind(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                    }
                    if (unifiedNativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        AdAdvertiserBinder.bind(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                    }
                    // The ad is attached after all asset views are filled in.
                    adView.setNativeAd(unifiedNativeAd);
                    VideoController vc = ((ln) unifiedNativeAd.getMediaContent()).a();
                    // Lifecycle callbacks are registered only when the ad's media carries video.
                    if (vc.hasVideoContent()) {
                        vc.setVideoLifecycleCallbacks(new ShareAdCallback(Act_Share.this));
                    }
                    // Clearing the frame before adding the new view leaves only the latest ad in
                    // the placeholder.
                    frameLayout.removeAllViews();

                    frameLayout.addView(adView);
                    return;
                }
                unifiedNativeAd.destroy();
            }
        });


        // Video ads start muted
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        // A RemoteException here is logged, and building and loading continue without these
        // options.
        try {
            builder.b.O3(new lq(4, false, -1, false, 1, new yn(videoOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.k("Failed to specify native ad options", e);
        }


        // Load failures are ignored, so the placeholder keeps whatever it already showed, or stays
        // empty.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        AdLoader adLoader = builder.build();

        // Build the request with the test device and load the ad
        fn requestBuilder = new fn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gn adRequest = new gn(requestBuilder);
        // A RemoteException from starting the load is logged and not rethrown, so onCreate carries
        // on.
        try {
            adLoader.c.G1(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            s0_2.h("Failed to load ad.", e);
        }

    }


    /**
     * Sends the video to one app through ACTION_SEND with type video/mp4 and the content URI from
     * findVideoUri. When the package is installed, the intent is limited to it and opened through
     * a chooser. When it is not installed, a toast tells the user to install the named app and
     * nothing is launched.
     */
    @SuppressLint("ShowToast")
    public void shareToPackage(String packageName, String appName) {
        Uri findVideoUri = findVideoUri(this, this.videoFile);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", findVideoUri);
        intent.setType("video/mp4");
        boolean isAppInstalled = isAppInstalled(packageName);
        if (isAppInstalled) {
            intent.setPackage(packageName);
            startActivity(Intent.createChooser(intent, "Share Video"));
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Install " + appName, Toast.LENGTH_SHORT).show();
    }

    /**
     * The package counts as installed if the package manager returns info for it, and as absent if
     * it throws NameNotFoundException.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The four image buttons, the video view and the play/pause icon route through here. The
     * list_item_video_clicker view is also registered, but it has no case, so it falls to default
     * and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgFacebook:
                shareToPackage("com.facebook.katana", "Facebook");
                return;
            case R.id.imgInstagram:
                shareToPackage("com.instagram.android", "Instagram");
                return;
            // The generic share goes through a chooser with no package restriction and no install
            // check.
            case R.id.imgShare:
                Uri findVideoUri = findVideoUri(this, this.videoFile);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", findVideoUri);
                startActivity(Intent.createChooser(intent, "Share Video"));
                return;
            // The view with this id deletes the file at videoPath, shows a toast, and returns to
            // the creations list with CLEAR_TOP.
            case R.id.imgWhatsApp:
                FileUtils.deleteRecursively(new File(this.videoPath));
                Toast.makeText(getApplicationContext(), "Creation Deleted...", Toast.LENGTH_SHORT).show();
                Intent homeIntent = new Intent(this, Act_Creation.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                return;
            case R.id.ivPlayPause:
            // Tapping the video or the icon toggles playback. Starting also clears completed, so
            // the progress loop can run again after a finished playback.
            case R.id.videoView:
                if (videoView.isPlaying()) {
                    videoView.pause();
                    return;
                }
                videoView.start();
                completed = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path extra must be present, because new File throws NullPointerException for a null
        // path.
        setContentView(R.layout.act_share);

        // Configure Action Bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // A fresh start uses the CreatedVideo string as the title. A restore reads back the title
        // that onSaveInstanceState stored under "actionBarTitle".
        if (savedInstanceState == null) {
            String title = getResources().getString(R.string.CreatedVideo);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        } else {
            String title = (String) savedInstanceState.getCharSequence("actionBarTitle");
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        pathText = findViewById(R.id.txtvideopath);
        videoView = findViewById(R.id.videoView);
        currentTimeText = findViewById(R.id.tvDuration1);
        totalTimeText = findViewById(R.id.tvDuration);
        playPauseView = findViewById(R.id.ivPlayPause);
        seekBar = findViewById(R.id.sbVideo);
        videoPath = getIntent().getStringExtra("android.intent.extra.TEXT");
        videoFile = new File(videoPath);
        videoView.setVideoPath(videoPath);

        pathText.setText("Save Path :: " + videoPath);

        // The scanner client manages its own lifetime and is not kept, so the file is scanned once
        // per onCreate.
        new MediaScanClient(getApplicationContext(), new File(videoPath));

        // This throws if the theme provides no support action bar, even though the earlier checks
        // allowed for a null one.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        videoView.setOnPlayPauseListner(this);
        videoView.setOnPreparedListener(new PlaybackPreparedListener());
        findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
        findViewById(R.id.imgFacebook).setOnClickListener(this);
        findViewById(R.id.imgWhatsApp).setOnClickListener(this);
        findViewById(R.id.imgInstagram).setOnClickListener(this);
        findViewById(R.id.imgShare).setOnClickListener(this);
        videoView.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnCompletionListener(new PlaybackCompletionListener());

        // Ads are shown only when the network is available
        try {
            // Without a network, the ad container's height is set to 0 to collapse it. Any
            // exception during ad setup is swallowed so the rest of onCreate still runs.
            RelativeLayout relAds = findViewById(R.id.relAds);
            if (!NetworkApp.isNetworkAvailable(getApplicationContext())) {
                relAds.getLayoutParams().height = 0;
            } else {
                MobileAds.initialize(Act_Share.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                // The ad load starts right after initialize is called, without waiting for the
                // empty completion callback.
                loadNativeAd();
            }
        } catch (Exception e) {
        }

        // Initialize buttons and set visibility
        backButton = findViewById(R.id.ivBtnBack);
        nextButton = findViewById(R.id.ivBtnNext);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.sharevideo));

        // The toolbar's back and next buttons are hidden, so this screen is left only through
        // system Back or the action bar's Up.
        backButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Return to the creations list
        Intent intent = new Intent(this, Act_Creation.class);
        // CLEAR_TOP reuses an Act_Creation already in the back stack and removes the activities
        // above it. finish() also ends this activity if no such instance exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /* Called whenever an item in your options menu is selected */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes where back goes: to the creations list.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        try {
            // Pausing is wrapped so an exception from the video view cannot stop super.onPause
            // from running.
            videoView.pause();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            // Memory and native-heap usage are logged on each resume, and any failure while
            // logging is ignored.
            getApplicationContext();
            GlobalClass.logMemoryUsage();
            GlobalClass.logNativeHeapUsage();
        } catch (Exception unused) {
        }
        super.onResume();
    }

    /* Triggered before activity is destroyed*/
    @Override
    public void onDestroy() {
        try {

            // Destroying the ad before tearing down the activity releases the ad's resources.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // Stopping playback and removing the pending tick keeps ProgressUpdater from touching
            // views after the activity is gone.
            videoView.stopPlayback();

            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Removing any pending tick before posting a new one keeps a single progress chain running.
     * Without it, two chains would update the views and add to elapsedTime twice every 100 ms.
     */
    public void restartProgressTimer() {

        try {
            handler.removeCallbacks(progressRunnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressRunnable, 100);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates stop while the thumb is dragged, so the loop cannot move the thumb
        // under the user's finger.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        // position is derived by treating progress as a percentage of whole seconds. For example,
        // progress 50 with a 10000 ms duration gives 10 s, then 0.5 × 10 = 5, then position 5000.
        int i = (int) (((double) seekBar.getProgress() / 100.0d) * ((double) (videoView.getDuration() / 1000)));
        position = i * 1000;
        // The player seek uses the raw progress, which is in milliseconds because the bar's
        // maximum is the duration.
        videoView.seekTo(seekBar.getProgress());
        // The progress loop is restarted only if the video is playing, so a paused video stays
        // still after seeking.
        if (videoView.isPlaying()) {
            restartProgressTimer();
        }
    }

    /* Saves the action bar title */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        String title;
        if (getSupportActionBar() != null) {
            // The title is cast to String, and the app name is stored instead when there is no
            // action bar. onCreate reads this key back on restore.
            title = (String) getSupportActionBar().getTitle();

        } else {
            title = getString(R.string.app_name);
        }
        outState.putCharSequence("actionBarTitle", title);
        super.onSaveInstanceState(outState);
    }

}
