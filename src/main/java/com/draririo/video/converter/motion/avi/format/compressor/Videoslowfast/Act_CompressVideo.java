/*
 * Previews one video with playback listeners from app.compress.ui, and re-encodes it at one of
 * four heights when saved. The path arrives as the VideoPath extra, and the spinner's positions
 * line up with HEIGHTS. A save can start from the toolbar's Next button or the options menu, and
 * both pause the preview first. compressVideo swaps the toolbar for a looping loader and runs
 * FFmpeg; on success it scans the output, opens Act_Share and closes.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import app.compress.ui.VideoAdCallback;
import app.compress.ui.VideoCompletionListener;
import app.compress.ui.VideoErrorListener;
import app.compress.ui.VideoPreparedListener;
import app.compress.ui.VideoSpinnerAdapter;
import app.compress.ui.VideoTouchListener;
import app.storage.FileUtils;
import helpers.NativeAdLoader;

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

import ui.ActivityLauncher;

/**
 * Hosts the preview and the compression of one video to a smaller height, plus a native ad slot.
 * The compression runs through RxFFmpeg and ends by opening the share screen.
 */
public class Act_CompressVideo extends Activity {
    // Target heights in the spinner's order; index 1 (480p) is the default selection.
    private static final int[] HEIGHTS = {720, 480, 360, 240};
    /**
     * Set in onCreateOptionsMenu; it is null until the menu has been created.
     */
    public Menu menu;
    public String videoPath;
    /**
     * Set by compressVideo and read again by its success callback.
     */
    public String outputPath;
    public VideoView videoView;
    public Button playButton;
    public ImageButton nextButton;
    public Spinner heightSpinner;
    public TextView titleView;
    public LinearLayout progressLayout;
    public LottieAnimationView loaderView;
    // TRUE while the preview plays.
    public Boolean playing = Boolean.FALSE;
    /**
     * Created with the activity, so its tick runnable is bound to this instance.
     */
    public PlaybackHandler playbackHandler = new PlaybackHandler();

    @Override
    public void onBackPressed() {
        // The preview is paused before the dialog, so it does not keep playing behind it.
        pausePreview();
        // Only the positive button leaves the screen.
        new AlertDialog.Builder(this).setTitle(R.string.compress_leave_title).setMessage(R.string.compress_leave_message)
                .setCancelable(true)
                .setPositiveButton(R.string.compress_yes, (dialog, which) -> {
                    // The dialog is cancelable, so Back or a tap outside it also dismisses it
                    // without leaving.
                    dialog.cancel();
                    finish();
                })
                .setNegativeButton(R.string.compress_no, (dialog, which) -> dialog.cancel())
                .create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_compress);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Throws if the activity was started without extras, so callers must send VideoPath, as
        // Act_Select_Video.pick does.
        videoPath = getIntent().getExtras().getString("VideoPath");
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.btn_play);
        heightSpinner = findViewById(R.id.spinner);
        ArrayList<String> labels = new ArrayList<>();
        // Labels come from HEIGHTS, so spinner position 0 is 720p and 3 is 240p; the two lists
        // cannot drift apart.
        for (int height : HEIGHTS) {
            labels.add(height + "p");
        }
        VideoSpinnerAdapter adapter = new VideoSpinnerAdapter(this, this, R.layout.convert_format_spinner_items, labels);
        adapter.setDropDownViewResource(R.layout.convert_format_spinner_items);
        heightSpinner.setAdapter(adapter);
        // If HEIGHTS is reordered, this position must move with it to keep 480p as the default.
        heightSpinner.setSelection(1);
        videoView.requestFocus();
        videoView.setVideoPath(videoPath);
        // Positions the preview at 100 ms before any playback.
        videoView.seekTo(100);
        // Each listener is given this activity to act on.
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnTouchListener(new VideoTouchListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        findViewById(R.id.ivBtnBack).setVisibility(View.GONE);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(R.string.compressvideo);
        nextButton = findViewById(R.id.ivBtnNext);
        // The toolbar's Next button becomes the save button.
        nextButton.setImageResource(R.drawable.savedoneprs);
        // compressVideo hides this button itself, so it cannot start a second run while one is in
        // progress; onError shows it again.
        nextButton.setOnClickListener(view -> {
            pausePreview();
            compressVideo();
        });
        loaderView = findViewById(R.id.download_loader_view);
        progressLayout = findViewById(R.id.lin_progressview);
        // Hidden until a save starts.
        progressLayout.setVisibility(View.GONE);
        // Requests the native ad after the preview is set up; the ad does not depend on the
        // preview.
        NativeAdLoader.load(this, new VideoAdCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_convert provides the action_next item handled below.
        getMenuInflater().inflate(R.menu.menu_convert, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items only go to the superclass.
        if (menuItem.getItemId() == R.id.action_next) {
            pausePreview();
            // Removing the item means this path can start a compression only once.
            menu.removeItem(R.id.action_next);
            compressVideo();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void pausePreview() {
        // Acts only if playing, so a preview that is already paused keeps its play button as it
        // is.
        if (videoView.isPlaying()) {
            videoView.pause();
            playing = Boolean.FALSE;
            playButton.setVisibility(View.VISIBLE);
        }
    }

    // Re-encodes videoPath at the spinner's height into FileUtils.appDir/CompressVideo_<time>.mp4.
    // The loader spins until FFmpeg ends; on success the activity opens the share screen and closes.
    public final void compressVideo() {
        // Hidden first so a second save cannot start while FFmpeg runs; onError shows it again.
        nextButton.setVisibility(View.GONE);
        titleView.setText(R.string.compress_saving);
        progressLayout.setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.playAnimation();
        // -1 loops the animation until the screen closes or onError cancels it.
        loaderView.setRepeatCount(-1);
        // Two saves in the same second produce the same name, and -y overwrites the first.
        outputPath = new File(FileUtils.appDir, "CompressVideo_"
                + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        // scale=-2 keeps the aspect ratio with an even width, which libx264 needs.
        String scale = "scale=-2:" + HEIGHTS[heightSpinner.getSelectedItemPosition()];
        // Example: a 1920x1080 source at 480p becomes 854x480, since 1920*480/1080 = 853.3 is
        // rounded to an even 854. A source shorter than the chosen height is scaled up. Unlike the
        // FfmpegExecutor array in Act_Side_Side, this array starts with the program name.
        String[] command = {"ffmpeg", "-y", "-i", videoPath, "-vf", scale, "-vcodec", "libx264", "-crf", "28",
                "-preset", "ultrafast", "-c:a", "aac", outputPath};
        // The subscriber's onFinish and onError decide what the screen does next.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new RxFFmpegSubscriber() {
            public void onProgress(int progress, long progressTime) {
            }

            public void onError(String error) {
                // A failed run puts the screen back as it was before save, so the user can try again.
                loaderView.cancelAnimation();
                progressLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                titleView.setText(R.string.compressvideo);
                // FFmpeg's error text is not shown; the user gets a generic write error.
                Toast.makeText(getApplicationContext(), R.string.write_error, Toast.LENGTH_LONG).show();
            }

            // Nothing in this class cancels the run, so the loader stays on screen if this is ever
            // called.
            public void onCancel() {
            }

            public void onFinish() {
                FileUtils.rescanTempDir(Act_CompressVideo.this);
                FileUtils.rescanMergeDir(Act_CompressVideo.this);
                new FileUtils.MediaScanClient(getApplicationContext(), new File(outputPath));
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(outputPath))));
                Intent intent = new Intent(Act_CompressVideo.this, Act_Share.class);
                intent.putExtra(Intent.EXTRA_TEXT, outputPath);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launch(loaderView, intent);
                // Closes after launching Act_Share so Back from there does not return here.
                finish();
            }
        });
    }

    // Drives a 50 ms tick while the preview is playing. tickScheduled is shared with
    // ProgressTickRunnable so that at most one tick message waits in the queue.
    public class PlaybackHandler extends Handler {
        /**
         * Cleared whenever a message is handled.
         */
        public boolean tickScheduled = false;
        public Runnable tickRunnable = new ProgressTickRunnable(this, Act_CompressVideo.this);

        @Override
        public void handleMessage(Message message) {
            // Cleared before the playback check, so a later tick can be scheduled even after
            // playback has stopped.
            tickScheduled = false;
            if (videoView.isPlaying()) {
                // Reposts only while the video plays, so the tick chain ends when playback stops.
                postDelayed(tickRunnable, 50);
            }
        }
    }
}
