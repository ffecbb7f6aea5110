/*
 * Lets the user pick a slice of a video on a two-thumb seek bar and a speed from 2X to 10X, then
 * encodes a copy in which only that slice plays faster. onCreate wires the views, the speed
 * spinner and the player listeners. PlaybackHandler, driven by FastVideoProgressRunnable, polls
 * the player while it plays and stops it at the slice's right bound. saveVideo reads range and the
 * spinner, builds an FFmpeg filter graph and swaps the screen to a loader; its subscriber then
 * either opens Act_Share and closes the screen or restores the editing views. The wake lock is
 * taken in onResume and given back in onPause, so those two must stay paired.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import helpers.NativeAdLoader;
import ui.ActivityLauncher;
import app.compress.ui.AdState;
import app.compress.ui.FastVideoAdCallback;
import app.compress.ui.FastVideoCompletionListener;
import app.compress.ui.FastVideoErrorListener;
import app.compress.ui.FastVideoSpinnerAdapter;
import app.compress.ui.FastVideoTouchListener;
import app.storage.FileUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.TimeRange;

/**
 * Screen for speeding up part or all of a video, the twin of Act_Slow_Video on the same layout.
 * The output is encoded by FFmpeg through RxFFmpegInvoke, then handed on to Act_Share.
 */
@SuppressLint("NewApi")
public class Act_Fast_Video extends Activity {

    public VideoView videoView;
    /**
     * Kept in step with the play button: true while the button is hidden and the video runs.
     */
    public Boolean playing = false;
    public Button playButton;
    public TextView leftPointer, rightPointer;
    public VideoSliceSeekBar seekBar;
    /**
     * outputPath is set by saveVideo and read back by its finish callback.
     */
    public String videoPath, outputPath;
    public PowerManager.WakeLock wakeLock;
    public CheckBox audioCheckBox;
    public Spinner speedSpinner;
    /**
     * Slice bounds in milliseconds; saveVideo splits the video at start and end.
     */
    public TimeRange range = new TimeRange();
    public ImageButton nextButton;
    /**
     * Kept from onCreateOptionsMenu so a tap on the next item can remove it.
     */
    public Menu menu;
    public TextView titleView;
    public LottieAnimationView loaderView;
    public LinearLayout progressLayout, seekBarLayout;
    public PlaybackHandler playbackHandler = new PlaybackHandler();

    /**
     * Delegates to the slow screen so both screens show times the same way.
     */
    public static String formatTime(int millis, boolean padHoursMinutes) {
        return Act_Slow_Video.formatTime(millis, padHoursMinutes);
    }

    /**
     * Polls the playback position every 50 ms and stops playback once it reaches the slice's right
     * bound on the seek bar.
     */
    public class PlaybackHandler extends Handler {
        /**
         * True from the moment a tick message is queued until handleMessage runs, so
         * FastVideoProgressRunnable queues at most one message at a time.
         */
        public boolean tickScheduled = false;
        public Runnable tickTask = new FastVideoProgressRunnable(this, Act_Fast_Video.this);

        @Override
        public void handleMessage(Message message) {
            // Cleared first, so the tick posted below can queue the next message.
            this.tickScheduled = false;
            seekBar.setPlaybackPosition(videoView.getCurrentPosition());
            // Keeps polling while the player runs and has not reached the right bound: with the
            // bound at 8000 ms, a position of 7960 posts another tick 50 ms later, and 8010 falls
            // to the else branch.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < seekBar.getRightProgress()) {
                this.postDelayed(tickTask, 50L);
            } else {
                // The player may already be stopped, by a tap or by reaching the end; then only
                // the seek bar is reset.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setVisibility(View.VISIBLE);
                }
                // setPlaybackPosition blocked dragging, so the slice is released here along with
                // the playhead.
                seekBar.setSliceBlocked(false);
                seekBar.clearPlaybackPosition();
            }
        }
    }

    /**
     * The sound's tempo times speed as a chain of atempo filters, each at most 2.0 (FFmpeg's limit
     * for one filter), whose product is exactly speed: 3 gives atempo=2.0,atempo=1.5.
     */
    static String atempoChain(int speed) {
        String chain = "";
        double rest = speed;
        // Halves the remaining factor while it is above 2: for 10, rest goes 10, 5, 2.5, 1.25,
        // giving three atempo=2.0 filters and atempo=1.25; for 2 the loop never runs and the
        // result is atempo=2.0.
        for (; rest > 2; rest /= 2) {
            chain += "atempo=2.0,";
        }
        return chain + "atempo=" + rest;
    }

    /**
     * Builds one FFmpeg command from the chosen speed, the slice bounds and the audio checkbox,
     * and runs it. On finish, the result opens in Act_Share and this screen closes.
     */
    public final void saveVideo() {
        // getSelectedItem returns null when the spinner has no selection, so the save stops before
        // any view changes.
        String speed = (String) speedSpinner.getSelectedItem();
        if (speed == null) {
            Toast.makeText(getApplicationContext(), "please select Speed", Toast.LENGTH_LONG).show();
            return;
        }
        // The toolbar, next button and seek bar give way to the loader for the length of the
        // encode; hiding the next button also keeps a second tap on it from starting another run.
        titleView.setText("Save Video");
        nextButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.playAnimation();
        // A repeat count of -1 loops the loader until onError cancels it or onFinish closes the
        // screen.
        loaderView.setRepeatCount(-1);
        // The timestamp in the name changes once a second; with -y in the command, FFmpeg
        // overwrites any file already at that path.
        outputPath = new File(FileUtils.appDir, "FastMotion_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        // Spinner items look like "4X", so removing X leaves the integer factor.
        int factor = Integer.parseInt(speed.replace("X", ""));
        // Without sound, no audio chains are built and -an drops audio from the output.
        boolean sound = audioCheckBox.isChecked();
        // The same cases as slow: the part before the slice (when it does not start at 0), the
        // slice, sped up, and the part after it (when it does not run to the end). Each part is
        // reset to zero so concat can join them; for the whole video only the slice is left.
        int[] from = {0, range.start, range.end};
        int[] to = {range.start, range.end, -1};
        StringBuilder graph = new StringBuilder(), parts = new StringBuilder();
        int count = 0;
        for (int i = 0; i < 3; i++) {
            // Skips the leading part when the slice starts at 0 and the trailing part when it
            // reaches the duration: a slice from 0 to the full length leaves only the slice, so
            // count ends at 1.
            if (i == 0 && range.start <= 0 || i == 2 && range.end >= videoView.getDuration()) {
                continue;
            }
            // Milliseconds become seconds: a slice from 1500 to 4000 ms gives
            // trim=start=1.5:end=4.0 for the slice itself.
            String trim = "trim=start=" + from[i] / 1000f + (i == 2 ? "" : ":end=" + to[i] / 1000f);
            // Dividing timestamps by the factor shortens the slice: at 4X a 2.5 s slice lasts
            // 0.625 s. The kept parts get the labels v0, v1, v2 in order.
            graph.append("[0:v]").append(trim).append(",setpts=PTS-STARTPTS").append(i == 1 ? ",setpts=PTS/" + factor : "").append("[v").append(count).append("];");
            parts.append("[v").append(count).append("]");
            if (sound) {
                // Prefixing a turns trim into atrim for the audio stream; each audio label is
                // appended right after its video label, because concat expects each segment's
                // video and audio together.
                graph.append("[0:a]a").append(trim).append(",asetpts=PTS-STARTPTS").append(i == 1 ? "," + atempoChain(factor) : "").append("[a").append(count).append("];");
                parts.append("[a").append(count).append("]");
            }
            // count numbers only the parts kept, so labels run without gaps and concat gets the
            // right n.
            count++;
        }
        // For a middle slice without sound the graph ends [v0][v1][v2]concat=n=3:v=1:a=0[v], and
        // the [v] label is mapped below.
        graph.append(parts).append("concat=n=").append(count).append(":v=1:a=").append(sound ? "1[v][a]" : "0[v]");
        // The fixed -r 15 and -b:v 2500k set the output to 15 frames per second and a 2500 kb/s
        // video bitrate; splitting on spaces keeps the graph one argument because it contains
        // none.
        String[] commandArgs = ("ffmpeg -y -i SOURCE -filter_complex " + graph + " -map [v] " + (sound ? "-map [a]" : "-an") + " -r 15 -b:v 2500k " + outputPath).split(" ");
        // Set after the split, so a source path with spaces stays one argument.
        commandArgs[3] = videoPath;
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandArgs).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Rescans the app's folders and asks the media scanner for the new file, so other
                // apps can see it before the share screen opens.
                FileUtils.rescanTempDir(Act_Fast_Video.this);
                FileUtils.rescanMergeDir(Act_Fast_Video.this);
                new FileUtils.MediaScanClient(getApplicationContext(), new File(outputPath));
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(outputPath)));
                sendBroadcast(intent);
                // Act_Share reads the path from EXTRA_TEXT; finishing after the launch means going
                // back from it does not return to this screen.
                Intent shareIntent = new Intent(Act_Fast_Video.this, Act_Share.class);
                shareIntent.putExtra(Intent.EXTRA_TEXT, outputPath);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launch(loaderView, shareIntent);
                finish();
            }

            // Progress is not shown; the loader keeps looping instead.
            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
                // A failed run puts the screen back as it was before save, so the user can try again.
                loaderView.cancelAnimation();
                progressLayout.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                titleView.setText(R.string.fastportionvideo);
                Toast.makeText(getApplicationContext(), R.string.write_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Held while the screen is in front, keeping the display on during playback and encoding.
        this.wakeLock.acquire();
        AdState.shown = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        this.wakeLock.release();
        super.onPause();
    }

    /**
     * Pauses playback first and then asks for confirmation. "Yes" closes the screen; "No" only
     * dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        // Pausing before the dialog keeps the video from running behind it.
        pausePlayback();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Lost saving data..!");
        builder.setMessage("Are you sure you want to go back screen?.");
        // Cancelable, so back or a tap outside dismisses the dialog just as No does.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Touches the player only when it runs, and then resets playing and the play button together.
     */
    private void pausePlayback() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playing = false;
            this.playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires launch extras carrying "VideoPath"; getExtras() returns null without them.
     */
    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_slow_fast);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created here but acquired only in onResume.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        this.videoPath = getIntent().getExtras().getString("VideoPath");
        // Act_Cut always returns to the slow screen, so the edit button has no place here.
        findViewById(R.id.btn_edit).setVisibility(View.GONE);
        this.videoView = findViewById(R.id.videoView);
        this.playButton = this.findViewById(R.id.btn_play);
        this.leftPointer = this.findViewById(R.id.left_pointer);
        this.rightPointer = this.findViewById(R.id.right_pointer);
        this.seekBar = this.findViewById(R.id.seek_bar);
        this.audioCheckBox = this.findViewById(R.id.cb_audio);
        speedSpinner = this.findViewById(R.id.spinner);
        ArrayList<String> speedOptions = new ArrayList<>();
        // Builds the labels 2X to 10X, whose number saveVideo parses back out.
        for (int speed = 2; speed <= 10; speed++) {
            speedOptions.add(speed + "X");
        }
        ArrayAdapter<String> dataAdapter = new FastVideoSpinnerAdapter(this, this, R.layout.slow_spinneritem, speedOptions);
        dataAdapter.setDropDownViewResource(R.layout.slow_spinneritem);
        speedSpinner.setAdapter(dataAdapter);
        // Index 2 of speedOptions, so "4X" is preselected, as on the slow screen.
        speedSpinner.setSelection(2);
        videoView.setVideoPath(this.videoPath);
        this.videoView.seekTo(100);
        this.videoView.setOnErrorListener(new FastVideoErrorListener(this));
        this.videoView.setOnCompletionListener(new FastVideoCompletionListener(this));
        this.videoView.setOnTouchListener(new FastVideoTouchListener(this));
        videoView.setOnPreparedListener(new FastPreparedListener(this));
        // With the toolbar back button hidden, leaving goes through onBackPressed and its dialog.
        findViewById(R.id.ivBtnBack).setVisibility(View.GONE);
        nextButton = findViewById(R.id.ivBtnNext);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.fastportionvideo));
        nextButton.setImageResource(R.drawable.savedoneprs);
        // Pauses before saving, so playback does not run under the loader.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausePlayback();
                saveVideo();
            }
        });
        loaderView = findViewById(R.id.download_loader_view);
        progressLayout = findViewById(R.id.lin_progressview);
        seekBarLayout = findViewById(R.id.liniarseekbar);
        // Hidden until saveVideo shows it.
        progressLayout.setVisibility(View.GONE);
        NativeAdLoader.load(this, new FastVideoAdCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_convert, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            pausePlayback();
            // Removing the item before saving keeps a second tap from starting another encode.
            this.menu.removeItem(R.id.action_next);
            saveVideo();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Drops the keep-screen-on flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
