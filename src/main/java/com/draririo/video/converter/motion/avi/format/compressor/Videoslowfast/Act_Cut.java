/*
 * Lets the user pick a start and end point on a video and writes that span to a new MP4 with
 * ffmpeg stream copying, then passes the result to Act_Slow_Video. onCreate reads the video path
 * from the launching intent and attaches the player listeners. Once the player is ready,
 * CutPreparedListener sizes the seek bar and updates timeRange whenever the thumbs move. Play runs
 * the video from the left thumb while ProgressHandler polls every 50 ms, moving the seek bar
 * marker and stopping at the right thumb. The next button or the menu item calls saveCut, which
 * reads timeRange as the seek bar last set it.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import app.compress.ui.AdState;
import app.compress.ui.CutCompletionListener;
import app.compress.ui.CutErrorListener;
import app.compress.ui.CutTouchListener;
import app.compress.ui.InterstitialLoadCallback;
import app.storage.FileUtils;
import app.storage.NetworkApp;
import ffmpeg.FfmpegCallback;
import ffmpeg.FfmpegExecutor;
import ui.ActivityLauncher;
import model.TimeRange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.draririo.format.converter.motion.avi.format.compressor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen that shows the video, the two-thumb slice bar and the save progress view, and runs the
 * ffmpeg cut.
 */
@SuppressLint("NewApi")
public class Act_Cut extends Activity {

    public static final int ZERO = 0;
    public TextView leftPointer;
    public TextView rightPointer;
    public TextView titleView;
    public VideoView videoView;
    public LinearLayout progressLayout;
    public LinearLayout seekBarLayout;
    /**
     * Display name taken from the intent and passed on unchanged to the next screen.
     */
    public String videoName;
    /**
     * Input file path from the "VideoPath" extra; the player and the ffmpeg input both use it.
     */
    public String videoPath;
    public String sourcePath;
    /**
     * Absolute path of the temporary output file, set by saveCut and handed to Act_Slow_Video on
     * success.
     */
    public String cutPath;
    /**
     * Selected span in milliseconds, written only by the seek bar listener in CutPreparedListener
     * and read by saveCut.
     */
    public TimeRange timeRange;

    public Button playButton;

    /**
     * Mirrors the play button state rather than the player itself; the constructor sets it to
     * false so that unboxing it in the click listener never meets null.
     */
    public Boolean playing;
    public ImageButton backButton;

    public ImageButton nextButton;

    public LottieAnimationView loaderView;
    public VideoSliceSeekBar seekBar;
    public InterstitialAd interstitialAd;
    /**
     * Drives the 50 ms position polling; created in the constructor so it exists before any play
     * click.
     */
    public ProgressHandler progressHandler;


    public Bundle extras;

    // Formats milliseconds as hours:minutes:seconds; seconds always get two digits,
    // hours and minutes only when complete is set.
    public static String formatTime(int timeMs, boolean complete) {
        int hrs = timeMs / 3600000;
        int min = timeMs / 60000;
        // Seconds are what is left after removing whole minutes, so they always fall in 0 to 59.
        int sec = (timeMs - ((min * 60) * 1000)) / 1000;
        String hours = (complete && hrs < 10) ? "0" + hrs : "" + hrs;
        String secondsPad = "";
        StringBuilder builder = new StringBuilder().append((hours + ":") + ((complete && min % 60 < 10) ? "0" + (min % 60) : "" + (min % 60))+ ":");
        if (sec < 10) {
            secondsPad = "0";
        }
        return builder.append(secondsPad + sec).toString();
    }

    /**
     * Hides the seek bar, shows a looping loader, and starts an ffmpeg cut of timeRange into a
     * timestamped temporary file. Success opens Act_Slow_Video on the cut file and closes this
     * screen; failure only closes it.
     */
    public final void saveCut() {
        titleView.setText("Save Video");
        nextButton.setVisibility(View.GONE);

        progressLayout.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);

        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.playAnimation();
        loaderView.setRepeatCount(LottieDrawable.INFINITE);

        this.sourcePath = this.videoPath;

        // The output name comes from the current time to the second and is placed in
        // FileUtils.tempDir; "-y" in the command lets ffmpeg overwrite a file that already has
        // that name.
        File file=new File(FileUtils.tempDir,"CutVideoTemp_"+new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date())+".mp4");
        this.cutPath = file.getAbsolutePath();

        // Start and length are converted from the millisecond range to seconds and passed to
        // ffmpeg as strings.
        String startSec = Math.ceil(this.timeRange.start / 1000) + "";
        String durationSec = Math.ceil((this.timeRange.end - this.timeRange.start) / 1000) + "";
        Float.parseFloat(durationSec);
        // Copies the streams from the selected start for the selected length, one argument each
        // so a path with spaces stays whole
        String[] cmd = {"-y", "-ss", startSec, "-i", this.sourcePath, "-vcodec", "copy", "-acodec", "copy", "-t", durationSec, this.cutPath};
        System.gc();
        FfmpegExecutor.execute(cmd, 0L, new FfmpegCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFailure() {
                // No message is shown on failure; the screen simply closes.
                finish();
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent(Act_Cut.this, Act_Slow_Video.class);
                intent.putExtra("VideoPath", cutPath);
                intent.putExtra("VideoName", videoName);
                // NEW_TASK together with CLEAR_TOP clears any activities above an existing
                // Act_Slow_Video before the new one is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
               ActivityLauncher.launch(loaderView, intent);
                finish();
            }
        });
    }

    /**
     * Runs before onCreate, so the progress handler is bound to the looper of the thread that
     * creates the activity.
     */
    public Act_Cut() {
        this.timeRange = new TimeRange();
        new Handler();
        this.playing = false;
        this.progressHandler = new ProgressHandler();
    }

    /**
     * Does not call super, so Back leaves only through the "Yes" choice. Playback is paused first
     * so the video does not keep running behind the dialog.
     */
    public void onBackPressed() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playing = false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Lost saving data..!");
        builder.setMessage("Are you sure you want to go back screen?.");
        builder.setCancelable(true);
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // The activity finishes first and the interstitial is then shown if one has been
                // loaded; any error from showing it is only printed.
                finish();
                try {
                    if (interstitialAd != null) {
                        interstitialAd.show(Act_Cut.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        builder.setPositiveButton("Yes", yesListener);
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        builder.setNegativeButton("No", noListener);
        builder.create().show();
    }

    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cut_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Ad setup runs only when a network is available, and the whole block is wrapped so that
        // an ad failure cannot stop the screen from opening.
        try {
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {

                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
                // The child-directed tag and the "G" rating are set before the load request so
                // that they apply to it.
                configBuilder.setTagForChildDirectedTreatment(1);
                configBuilder.setMaxAdContentRating("G");
                RequestConfiguration conf=configBuilder.build();
                MobileAds.setRequestConfiguration(conf);

                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, this.getResources().getString(R.string.ads_interstial), adRequest, new InterstitialLoadCallback(this));
            }
        } catch (Exception e) {

        }

        // The activity must be started with extras holding "VideoName" and "VideoPath", because
        // extras is used without a null check.
        this.extras = getIntent().getExtras();
        this.videoName = this.extras.getString("VideoName");
        this.videoPath = this.extras.getString("VideoPath");
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.playButton = (Button) findViewById(R.id.btn_play);
        this.leftPointer = (TextView) findViewById(R.id.left_pointer);
        this.rightPointer = (TextView) findViewById(R.id.right_pointer);
        this.seekBar = (VideoSliceSeekBar) findViewById(R.id.seek_bar);
        this.videoView.setVideoPath(this.videoPath);
        this.videoView.seekTo(100);
        this.videoView.setOnErrorListener(new CutErrorListener(this));
        this.videoView.setOnCompletionListener(new CutCompletionListener(this));
        this.videoView.setOnTouchListener(new CutTouchListener(this));
        // Seek bar limits and the play button are configured in this listener because they need
        // the duration, which the player knows only once it is prepared.
        this.videoView.setOnPreparedListener(new CutPreparedListener(this));
        formatTime(this.videoView.getDuration(), true);

        backButton = (ImageButton)findViewById(R.id.ivBtnBack);
        nextButton = (ImageButton)findViewById(R.id.ivBtnNext);
        backButton.setVisibility(View.GONE);

        titleView = (TextView)findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.cutvideo));

        nextButton.setImageResource(R.drawable.savedoneprs);
        // Pauses any playback and resets the play button before saving, so the video does not keep
        // playing under the progress view.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("", "Trim Video Converted");
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setVisibility(View.VISIBLE);
                }
                saveCut();
            }
        });

        loaderView = (LottieAnimationView)findViewById(R.id.download_loader_view);
        progressLayout = (LinearLayout)findViewById(R.id.lin_progressview);
        seekBarLayout = (LinearLayout)findViewById(R.id.liniarseekbar);

        // The progress view stays hidden until saveCut swaps it in for the seek bar.
        progressLayout.setVisibility(View.GONE);


    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_convert, menu);
        return true;
    }
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }



    /**
     * Removes the keep-screen-on flag that onCreate added.
     */
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Same path as the toolbar next button: stop playback, then save.
        if (item.getItemId() == R.id.action_next) {
            Log.e("", "Trim Video Converted");
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                this.playing = false;
                this.playButton.setVisibility(View.VISIBLE);
            }
            saveCut();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        AdState.shown = true;
        super.onResume();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Polls the player while a slice is playing; each message updates the marker and either
     * schedules the next poll or ends playback at the right thumb.
     */
    public class ProgressHandler extends Handler {

        /**
         * True while a poll message is pending; play clicks and ProgressTickTask check it so that
         * only one polling loop runs at a time.
         */
        public boolean scheduled ;
        public Runnable tickTask;

        public ProgressHandler() {
            this.scheduled = false;
            this.tickTask = new ProgressTickTask(this, Act_Cut.this);
        }

        public void handleMessage(Message msg) {
            // Cleared on entry so that the delayed tick task may schedule the next message.
            this.scheduled = false;

            seekBar.setPlaybackPosition(videoView.getCurrentPosition());
            // Keeps polling only while the player runs and is still left of the right thumb; each
            // round trip of the 50 ms delay plus one message gives about 20 marker updates per
            // second.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < seekBar.getRightProgress()) {
                postDelayed(this.tickTask, 50);

                return;
            }
            // Reached when playback has passed the right thumb or has already stopped; the player
            // is paused there and the bar is unblocked and its marker cleared.
            if (videoView.isPlaying()) {
                videoView.pause();
                playing = false;
                playButton.setVisibility(View.VISIBLE);
            }
            seekBar.setSliceBlocked(false);
            seekBar.clearPlaybackPosition();
        }
    }
}
