/*
 * onCreate builds the same folder and video picker via Act_Select_Video.showFolders and wires Next
 * to saveVideo. saveVideo checks the shared selection count, swaps Next for a looping loader, and
 * hands one ffmpeg argument array to FfmpegExecutor. On success it asks for a media scan of the
 * output and moves on to Act_Share; on failure the activity closes.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videosidebyside;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videoreverse.activity.Act_Select_Video;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.SideBySideAdListener;
import app.storage.FileUtils;
import app.storage.FolderAdapter;
import app.storage.FolderImageAdapter;
import ffmpeg.FfmpegCallback;
import ffmpeg.FfmpegExecutor;
import helpers.NativeAdLoader;
import ui.ActivityLauncher;

/**
 * Two videos side by side. The folders and videos are picked as in the join picker, into
 * GlobalClass.selectedVideos; save needs exactly two picks. ffmpeg scales the second video to the
 * first one's height, sets them side by side and keeps the first one's sound, if it has any. Its
 * native ad loads as on the other tool screens.
 */
public class Act_Side_Side extends Activity {
    public FolderAdapter albumAdapter;
    public FolderImageAdapter imageAdapter;
    public LottieAnimationView loaderView;
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_side_side);
        findViewById(R.id.ivBtnBack).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.side_by_side);
        // Next is the only way to start a save.
        findViewById(R.id.ivBtnNext).setOnClickListener(v -> saveVideo());
        loaderView = findViewById(R.id.download_loader_view_album);

        albumAdapter = new FolderAdapter(this);
        imageAdapter = new FolderImageAdapter(this);
        Act_Select_Video.showFolders(this, albumAdapter, imageAdapter);
        NativeAdLoader.load(this, new SideBySideAdListener(this));
    }

    public void saveVideo() {
        // Zero, one, or three or more picks only show the toast; nothing else changes.
        if (GlobalClass.selectedVideos.size() != 2) {
            Toast.makeText(this, R.string.side_pick_two, Toast.LENGTH_LONG).show();
            return;
        }
        // Hiding Next keeps a second save from starting while ffmpeg runs.
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        findViewById(R.id.lin_progressview).setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.playAnimation();
        // A repeat count of -1 loops the Lottie animation until the screen leaves.
        loaderView.setRepeatCount(-1);
        // Named from the year, English short month, day, 24-hour time and seconds. Two saves in
        // the same second get the same name, and -y overwrites the first.
        outputPath = new File(FileUtils.appDir, "SideBySide_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        // One argument each, so paths with spaces stay whole. scale2ref gives the second video the
        // first one's height (ih) and keeps its aspect ratio at an even width.
        String[] command = {"-y", "-i", GlobalClass.selectedVideos.get(0).imagePath, "-i", GlobalClass.selectedVideos.get(1).imagePath,
                "-filter_complex", "[1:v][0:v]scale2ref=w=trunc(oh*mdar/2)*2:h=ih[right][left];[left][right]hstack[v]",
                "-map", "[v]", "-map", "0:a?", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", outputPath};
        // Example: with a 1920x1080 first video and a 1280x720 second, the second becomes 1080
        // high and trunc(1080*16/9/2)*2 = 1920 wide, and hstack outputs 3840x1080. hstack needs
        // equal heights, hence the scale step. The ? in 0:a? lets a silent first video still
        // produce output.
        FfmpegExecutor.execute(command, 0L, new FfmpegCallback() {
            // Progress is ignored; the loader just loops.
            public void onProgress(float progress) {
            }

            public void onFailure() {
                // A failed run closes the screen with no message and leaves
                // GlobalClass.selectedVideos as it was.
                finish();
            }

            public void onSuccess() {
                // Rescans the temp and merge folders, then the new file is scanned two ways: by
                // the MediaScanClient and by the broadcast.
                FileUtils.rescanTempDir(Act_Side_Side.this);
                FileUtils.rescanMergeDir(Act_Side_Side.this);
                // The object is not kept; only its constructor's work is used.
                new FileUtils.MediaScanClient(getApplicationContext(), new File(outputPath));
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(outputPath))));
                Intent intent = new Intent(Act_Side_Side.this, Act_Share.class);
                intent.putExtra("android.intent.extra.TEXT", outputPath);
                // CLEAR_TOP removes activities above an existing Act_Share instance, if one is in
                // the task, before delivering this intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launch(loaderView, intent);
                // Closes this screen so Back from the share screen does not return to it.
                finish();
            }
        });
    }
}
