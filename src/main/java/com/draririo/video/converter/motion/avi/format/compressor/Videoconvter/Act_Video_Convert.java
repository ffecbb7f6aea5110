/*
 * Plays the video named by the launching intent's "VideoPath" extra and lets the user pick one of
 * eight output formats from a spinner. It then runs FFmpeg through RxFFmpegInvoke to write a
 * converted copy into FileUtils.appDir. onCreate wires the VideoView, spinner and toolbar, and
 * requests a native ad only when the network is available. The toolbar's next button and the
 * menu's action_next item both pause playback and call convertVideo. convertVideo's subscriber
 * either restores the screen on error or, on finish, triggers media scans, opens Act_Share and
 * closes this activity. A screen-dim wake lock is acquired in onResume and released in onPause.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoconvter;

import app.compress.ui.AdState;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.logging.s0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.storage.FileUtils;
import app.storage.NetworkApp;

import helpers.AdAdvertiserBinder;
import helpers.AdBodyBinder;
import helpers.AdBodyViewGetter;
import helpers.AdButtonViewGetter;
import helpers.AdExtraViewsBinder;
import helpers.AdIconBinder;
import helpers.AdMediaBinder;
import helpers.AdPriceViewGetter;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewGetter;
import helpers.AdViewFinder;
import helpers.AdvertiserTextBinder;

import convertui.CompletionListener;
import convertui.ErrorListener;
import convertui.FormatSpinnerAdapter;
import convertui.PreparedListener;
import convertui.TouchListener;
import convertui.VideoLifecycleListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import ui.ActivityLauncher;

import x5.fn;
import x5.gn;
import x5.ln;
import x5.lq;
import x5.vy;
import x5.yn;

@SuppressLint({"NewApi"})
public class Act_Video_Convert extends Activity implements View.OnClickListener {
    // The ad currently on screen. loadNativeAd destroys the previous ad before replacing it, and
    // onDestroy destroys the last one.
    public NativeAd nativeAd;
    public Bundle extras;
    public Button playButton;
    public Menu menu;
    // Set from videoPath each time convertVideo starts, and used as FFmpeg's -i argument.
    public String inputPath;
    public ImageButton backButton;
    public ImageButton nextButton;
    // Output path without its extension. outputPath is this value plus the extension chosen from
    // the spinner, for example outputBase + ".mkv" for "MKV".
    public String outputBase;
    public String outputPath;
    public Spinner formatSpinner;
    public TextView titleView;
    public String videoPath;
    public VideoView videoView;
    public ArrayList<String> formats;
    // Created but not acquired in onCreate. Every onResume acquires it and every onPause releases
    // it, so the two calls must stay paired.
    public PowerManager.WakeLock wakeLock;
    public LinearLayout progressLayout;
    public LottieAnimationView loaderView;
    // Every pause path in this class sets this to FALSE together with showing playButton again.
    public Boolean playing = Boolean.FALSE;
    public PlaybackHandler playbackHandler;

    // PlaybackHandler is created during construction, before onCreate, so it binds to the Looper
    // of the thread that constructs the activity.
    public Act_Video_Convert() {
        new Handler();
        playbackHandler = new PlaybackHandler();
    }

    @Override
    public void onBackPressed() {
        // Playback is paused before the dialog appears. super.onBackPressed is never called, so
        // the activity closes only when the user answers Yes.
        if (videoView.isPlaying()) {
            videoView.pause();
            playing = Boolean.FALSE;
            playButton.setVisibility(View.VISIBLE);
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Lost saving data..!");
        builder.setMessage("Are you sure you want to go back screen?.");
        builder.setCancelable(true);
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                Act_Video_Convert.this.finish();
            }
        };
        builder.setPositiveButton("Yes", yesListener);
        // "No" only dismisses the dialog and leaves the screen and the playback state as they are.
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        };
        builder.setNegativeButton("No", noListener);
        builder.create().show();
    }

    @SuppressLint({"InvalidWakeLockTag"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.draririo.format.converter.motion.avi.format.compressor.R.layout.act_convert);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The lock is only created here. onResume is the first place it is acquired.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // The launching intent must carry extras. Without them extras is null and the following
        // getString call throws.
        this.extras = getIntent().getExtras();
        this.extras.getString("VideoName");
        this.videoPath = this.extras.getString("VideoPath");
        this.videoView = (VideoView) findViewById(R.id.videoView_convert);
        this.playButton = (Button) findViewById(R.id.btn_play_convert);
        this.formatSpinner = (Spinner) findViewById(R.id.spinner_convert);
        // The order matters: setSelection(2) below picks "MP4" as the default, and convertVideo
        // maps each of these names to a file extension.
        this.formats = new ArrayList();
        this.formats.add("AVI");
        this.formats.add("FLV");
        this.formats.add("MP4");
        this.formats.add("M4V");
        this.formats.add("MKV");
        this.formats.add("MOV");
        this.formats.add("MP3");
        this.formats.add("AAC");
        ArrayAdapter<String> arrayAdapter = new FormatSpinnerAdapter(this, this, com.draririo.format.converter.motion.avi.format.compressor.R.layout.convert_format_spinner_items, this.formats);
        arrayAdapter.setDropDownViewResource(com.draririo.format.converter.motion.avi.format.compressor.R.layout.convert_format_spinner_items);
        this.formatSpinner.setAdapter(arrayAdapter);
        this.formatSpinner.setSelection(2);
        this.videoView.requestFocus();
        this.videoView.setVideoPath(this.videoPath);
        // Moves the player to 100 ms into the video before the user presses play.
        this.videoView.seekTo(100);
        this.videoView.setOnErrorListener(new ErrorListener(this));
        this.videoView.setOnCompletionListener(new CompletionListener(this));
        this.videoView.setOnTouchListener(new TouchListener(this));
        this.videoView.setOnPreparedListener(new PreparedListener(this));
        this.backButton = (ImageButton) findViewById(R.id.ivBtnBack);
        this.nextButton = (ImageButton) findViewById(R.id.ivBtnNext);
        this.titleView = (TextView) findViewById(R.id.toolbar_title);
        this.titleView.setText(getResources().getString(R.string.convtervideo));
        // The back arrow is hidden, so leaving this screen goes through onBackPressed and its
        // confirmation dialog.
        this.backButton.setVisibility(View.GONE);
        this.nextButton.setImageResource(R.drawable.savedoneprs);
        // Repeats the pause steps of onOptionsItemSelected before starting the conversion, so the
        // preview is not playing while FFmpeg works.
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Act_Video_Convert.this.videoView.isPlaying()) {
                    Act_Video_Convert.this.videoView.pause();
                    Act_Video_Convert.this.playing = Boolean.FALSE;
                    Act_Video_Convert.this.playButton.setVisibility(View.VISIBLE);
                }
                Act_Video_Convert.this.convertVideo();
            }
        });
        this.loaderView = (LottieAnimationView) findViewById(R.id.download_loader_view);
        this.progressLayout = (LinearLayout) findViewById(R.id.lin_progressview);
        // Stays hidden until convertVideo shows it, and onError hides it again.
        this.progressLayout.setVisibility(View.GONE);

        // Any exception from the ad setup is swallowed, so the converter screen still works when
        // ads fail.
        try {
            RelativeLayout adLay = findViewById(R.id.relAds);
            // The ad is requested right away; the empty initialization callback means the code
            // does not wait for MobileAds to finish initializing.
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                loadNativeAd();
            } else {
                // Offline, the ad container is collapsed to zero height instead of leaving an
                // empty slot.
                adLay.getLayoutParams().height = 0;
            }

        } catch (Exception ignored) {
        }
    }

    // Builds an AdLoader for the ads_native unit with ad video set to start muted. The forNativeAd
    // callback renders each delivered ad into fl_adplaceholder through populateNativeAdView.
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));

        builder.forNativeAd(nativeAd -> {
            // An ad that arrives after the activity is finishing, destroyed or being recreated has
            // no screen to appear on, so it is destroyed at once and not stored.
            if (Act_Video_Convert.this.isDestroyed() || Act_Video_Convert.this.isFinishing() || Act_Video_Convert.this.isChangingConfigurations()) {
                nativeAd.destroy();
                return;
            }
            // Destroy the previous NativeAd.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd;

            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
            populateNativeAdView(nativeAd, adView);
            // Clearing the placeholder first keeps only the newest ad view in it.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions adOptions = videoOptionsBuilder.build();
        try {
            // keeps the RemoteException catch legal
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.O3(new lq(4, false, -1, false, 1, new yn(adOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.k("Failed to specify native ad options", e);
        }

        // Load failures are ignored: the placeholder keeps whatever it showed before, or stays
        // empty.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        });
        AdLoader adLoader = builder.build();
        fn adRequestBuilder = new fn();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gn adRequest = new gn(adRequestBuilder);
        try {
            // keeps the RemoteException catch legal
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.c.G1(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            s0_2.h("Failed to load ad.", e);
        }

    }

    // Binds the asset views of the inflated layout into adView, then checks each optional asset. A
    // missing call to action, price, store, star rating or advertiser is made INVISIBLE, so the
    // layout keeps its space. A missing icon is made GONE, so its space collapses. setNativeAd is
    // called only after every asset view is set.
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        AdMediaBinder.bind(adView,(MediaView) adView.findViewById(R.id.ad_media),R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action);
        AdExtraViewsBinder.bind(adView,R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);

        NativeAdView nativeAdView = adView;
        if (AdBodyBinder.bind(nativeAd, AdvertiserTextBinder.bind(nativeAd, (TextView) AdViewFinder.find(adView, R.id.ad_advertiser), adView)) == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else
            ((TextView) AdBodyViewGetter.get(adView,0)).setText(nativeAd.getBody());

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AdButtonViewGetter.get(adView,0)).setText(nativeAd.getCallToAction());
        }

        vy nativeAdImpl = (vy) nativeAd;
        if (nativeAdImpl.c == null) {
            // GONE rather than INVISIBLE, so the remaining ad views close up around the missing
            // icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdIconBinder.bind((ImageView) adView.getIconView(),nativeAdImpl.c.b,nativeAdView,0);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdPriceViewGetter.get(adView,0)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdStoreViewGetter.get(adView,0)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar starView = (RatingBar) adView.getStarRatingView();
            AdStarRatingBinder.bind(nativeAd,starView,nativeAdView,0);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            TextView advertiserView2 = (TextView) adView.getAdvertiserView();
            AdAdvertiserBinder.bind(nativeAd,advertiserView2,nativeAdView,0);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController mVideoController = ((ln) nativeAd.getMediaContent()).a();

        // Video lifecycle callbacks are registered only for ads that carry video; image-only ads
        // skip this step.
        if (mVideoController.hasVideoContent()) {
            mVideoController.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_convert, menu);
        // The menu reference is kept so that onOptionsItemSelected can remove action_next once a
        // conversion has started.
        this.menu = menu;
        return true;
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(view, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // Clears the keep-screen-on flag added in onCreate. Ad cleanup errors are ignored so that
        // super.onDestroy always runs.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_next) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                this.playing = Boolean.FALSE;
                this.playButton.setVisibility(View.VISIBLE);
            }
            // Removing the item means the menu cannot start a second conversion. The item is not
            // added back after an error.
            this.menu.removeItem(R.id.action_next);
            convertVideo();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onClick(View view) {
        view.getId();
    }
    // Starts a conversion of videoPath into the spinner's format, saved under FileUtils.appDir.
    // The loader spins until FFmpeg ends; on success the activity opens the share screen and closes.
    public final void convertVideo() {
        // Switches the screen into its saving state. onError reverses each of these changes, and
        // onFinish leaves the screen.
        nextButton.setVisibility(View.GONE);
        titleView.setText("Save Video");
        progressLayout.setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(LottieAnimationView.ScaleType.CENTER_INSIDE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.playAnimation();
        // A repeat count of -1 loops the Lottie animation until onError cancels it or the activity
        // finishes.
        loaderView.setRepeatCount(-1);
        inputPath = videoPath;
        StringBuilder nameBuilder = new StringBuilder().append("VideoConvert_");
        nameBuilder.append(new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date())).toString();
        // The name is "VideoConvert_" plus the current time in the form yyyy_MMM_dd_HH_mm_ss.
        // Locale.ENGLISH keeps the month abbreviation in English on any device. Two runs within
        // the same second get the same name, and FFmpeg's -y flag then overwrites the earlier
        // file.
        outputBase = new File(FileUtils.appDir, nameBuilder.toString()).getAbsolutePath();
        // getSelectedItem returns null only when the spinner has no selection; that case falls
        // through to the toast at the end.
        String selectedFormat = (String) Act_Video_Convert.this.formatSpinner.getSelectedItem();
        if (selectedFormat != null) {
            // Starts from ".mp4" as the fallback. Every entry in formats matches one branch below,
            // so the fallback is used only for a name outside that list.
            String extension = ".mp4";
            if (selectedFormat.equalsIgnoreCase("AVI")) {
                extension = ".avi";
            } else if (selectedFormat.equalsIgnoreCase("FLV")) {
                extension = ".flv";
            } else if (selectedFormat.equalsIgnoreCase("MP4")) {
                extension = ".mp4";
            } else if (selectedFormat.equalsIgnoreCase("M4V")) {
                extension = ".m4v";
            } else if (selectedFormat.equalsIgnoreCase("MKV")) {
                extension = ".mkv";
            } else if (selectedFormat.equalsIgnoreCase("MOV")) {
                extension = ".mov";
            } else if (selectedFormat.equalsIgnoreCase("MP3")) {
                extension = ".mp3";
            } else if (selectedFormat.equalsIgnoreCase("AAC")) {
                extension = ".aac";
            }
            Log.e("Format", "Final Video===" + outputBase + "" + extension);
            StringBuilder sb = new StringBuilder();
            sb.append(outputBase);
            sb.append("");
            sb.append(extension);
            // With "MP3" selected, outputPath becomes outputBase + ".mp3", and that sends the run
            // into the audio-only branch below.
            outputPath = sb.toString();
            String command;
            // Arguments are built one by one so paths with spaces stay whole
            String[] commandArgs;
            // Container formats copy the audio stream unchanged and let FFmpeg pick the video
            // settings from the output extension. The audio-only branch drops the video (-vn) and
            // writes audio at 192000 bit/s in the format of the output extension (MP3 or AAC).
            if (!extension.equals(".mp3") && !extension.equals(".aac")) {
                StringBuilder copyCommand = new StringBuilder().append("ffmpeg -y -i ");
                copyCommand.append(inputPath);
                copyCommand.append(" -c:a copy ");
                copyCommand.append(outputPath);
                // This joined string is only logged. The commandArgs array below is what actually runs.
                command = copyCommand.toString();
                commandArgs = new String[]{"ffmpeg", "-y", "-i", inputPath, "-c:a", "copy", outputPath};
            } else {
                StringBuilder mp3Command = new StringBuilder().append("ffmpeg -y -i ");
                mp3Command.append(inputPath);
                mp3Command.append(" -ab 192000 -vn ");
                mp3Command.append(outputPath);
                command = mp3Command.toString();
                commandArgs = new String[]{"ffmpeg", "-y", "-i", inputPath, "-ab", "192000", "-vn", outputPath};
            }
            // The garbage-collection request is issued just before FFmpeg starts and again after
            // the run is queued.
            System.gc();
            // onProgress and onCancel do nothing, so the loader gives no percentage and a
            // cancelled run leaves the saving screen in place.
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandArgs).subscribe(new RxFFmpegSubscriber() {
                public void onProgress(int progress, long progressTime) {
                }

                public void onError(String error) {
                    // A failed run puts the screen back as it was before save, so the user can try again.
                    loaderView.cancelAnimation();
                    progressLayout.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    titleView.setText(R.string.convtervideo);
                    Toast.makeText(getApplicationContext(), R.string.write_error, Toast.LENGTH_LONG).show();
                }

                public void onCancel() {
                }

                public void onFinish() {
                    // The rescans run before the new file is scanned and before the share screen
                    // opens.
                    FileUtils.rescanTempDir(Act_Video_Convert.this);
                    FileUtils.rescanMergeDir(Act_Video_Convert.this);
                    // Creating the MediaScanClient is enough to scan the file: its constructor
                    // connects, and its callbacks scan the file and then disconnect. The broadcast
                    // below requests a scan of the same file through the older intent.
                    MediaScanClient mediaScanClient = new MediaScanClient(Act_Video_Convert.this.getApplicationContext(), new File(outputPath));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(outputPath)));
                    Act_Video_Convert.this.sendBroadcast(intent);
                    Intent shareIntent = new Intent(Act_Video_Convert.this, Act_Share.class);
                    // Act_Share receives the path of the new file as EXTRA_TEXT.
                    shareIntent.putExtra("android.intent.extra.TEXT", Act_Video_Convert.this.outputPath);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ActivityLauncher.launch(loaderView, shareIntent);
                    // finish closes this screen after Act_Share is launched, so returning from the
                    // share screen does not land back on the saving state.
                    Act_Video_Convert.this.finish();
                }
            });
            StringBuilder logBuilder = new StringBuilder().append("Final Command===");
            logBuilder.append(command);
            // The joined command is logged after subscribe has been called. The logged text is not
            // what runs: the argument array is.
            Log.e("Command", logBuilder.toString());
            System.gc();
        } else {
            // Shown when no format is selected, and no conversion starts.
            Toast.makeText(getApplicationContext(), "please select Speed", Toast.LENGTH_LONG).show();
        }
    }

    public void onPause() {
        // Releases the lock that the matching onResume acquired.
        this.wakeLock.release();
        super.onPause();
    }

    public void onResume() {
        this.wakeLock.acquire();
        // Sets the shared AdState.shown flag back to false every time this screen resumes.
        AdState.shown = false;
        super.onResume();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    // Scans one file: the constructor connects, and onMediaScannerConnected scans the file with a
    // null MIME type, so the scanner works the type out from the file extension. onScanCompleted
    // disconnects, so each instance handles only its own path.
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scanner;

        public MediaScanClient(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        public void onMediaScannerConnected() {
            this.scanner.scanFile(this.filePath, null);
        }

        public void onScanCompleted(String path, Uri uri) {
            this.scanner.disconnect();
        }
    }

    // Works with PostMessageRunnable as a 50 ms polling loop. Each run of tickRunnable sends
    // message 0 unless one is already pending. handleMessage clears the flag and, while the video
    // is playing, schedules tickRunnable again. Once playback stops, nothing is rescheduled and
    // the loop ends.
    public class PlaybackHandler extends Handler {
        /**
         * True while message 0 is queued and not yet handled. This keeps at most one tick message
         * in the queue.
         */
        public boolean messagePending = false;
        public Runnable tickRunnable = new PostMessageRunnable(this, Act_Video_Convert.this);

        public PlaybackHandler() {
        }

        public void handleMessage(Message message) {
            this.messagePending = false;
            if (Act_Video_Convert.this.videoView.isPlaying()) {
                // A 50 ms delay means about 20 ticks per second while the video plays.
                postDelayed(this.tickRunnable, 50);
            } else if (Act_Video_Convert.this.videoView.isPlaying()) {
                Act_Video_Convert.this.videoView.pause();
                Act_Video_Convert.this.playing = Boolean.FALSE;
                Act_Video_Convert.this.playButton.setVisibility(View.VISIBLE);
            }

        }
    }
}
