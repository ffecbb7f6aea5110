/*
 * Handles the end of an ffmpeg job run for Act_Change_Song and chains a second one. On success it
 * has the activity's audioFile scanned, sets clipLength, and builds mixCommand to copy the video
 * stream from GlobalClass.lastDirectory and the audio stream from audioPath into outputPath. When
 * that mix succeeds, FileUtils.rescanTempDir and rescanMergeDir run, outputPath is scanned and
 * Act_Share opens with it. A failure at either stage just finishes the activity.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.content.Intent;
import android.net.Uri;

import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;

import java.io.File;

import ffmpeg.FfmpegCallback;
import ffmpeg.FfmpegExecutor;

import app.storage.FileUtils;

import ui.ActivityLauncher;

public class AudioMixCallback implements FfmpegCallback {

    public final Act_Change_Song activity;

    /**
     * Audio used as the second input of the mix command.
     */
    public final String audioPath;

    public AudioMixCallback(Act_Change_Song activity, String audioPath) {
        this.activity = activity;
        this.audioPath = audioPath;
    }

    /**
     * Progress is not reported for either job.
     */
    public void onProgress(float progress) {

    }

    public void onFailure() {
        this.activity.finish();
    }

    public void onSuccess() {
        // Asks the media scanner to index the activity's audioFile.
        this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this.activity.audioFile)));
        // clipLength is speed times the number of selected clips minus one: speed 2.0 with 3 clips
        // gives 5.0.
        this.activity.clipLength = (((float) this.activity.appState.speed) * ((float) GlobalClass.selectedVideos.size())) - 1.0f;
        // GlobalClass.selectedIndex picks the source video: 5 for the change path, 10 for a join
        // from Act_Swap_Video. For any other value mixCommand is left as it was.
        if (GlobalClass.selectedIndex == 5) {
            this.activity.changePath = GlobalClass.lastDirectory;
            // The video stream is copied untouched and the audio comes only from the second input.
            // -shortest ends the output with the shorter of the two. One argument each, so paths
            // with spaces stay whole.
            this.activity.mixCommand = new String[]{"-y", "-i", this.activity.changePath, "-i", this.audioPath, "-c:v", "copy", "-map", "0:v:0", "-map", "1:a:0", "-c:a", "copy", "-shortest", "-strict", "-1", this.activity.outputPath};
        } else if (GlobalClass.selectedIndex == 10) {
            this.activity.mergePath = GlobalClass.lastDirectory;
            this.activity.mixCommand = new String[]{"-y", "-i", this.activity.mergePath, "-i", this.audioPath, "-c:v", "copy", "-map", "0:v:0", "-map", "1:a:0", "-c:a", "copy", "-shortest", "-strict", "-1", this.activity.outputPath};
        }

        // The mix runs as a second ffmpeg job, and its outcome is handled by the nested callback.
        FfmpegExecutor.execute(this.activity.mixCommand, 0L, new FfmpegCallback() {
            public void onProgress(float progress) {
            }

            public void onFailure() {
                AudioMixCallback.this.activity.finish();
            }

            public void onSuccess() {
                FileUtils.rescanTempDir(AudioMixCallback.this.activity);
                FileUtils.rescanMergeDir(AudioMixCallback.this.activity);
                new Act_Change_Song.MediaScanClient(AudioMixCallback.this.activity.getApplicationContext(), new File(AudioMixCallback.this.activity.outputPath));
                Intent intent = new Intent(AudioMixCallback.this.activity, Act_Share.class);
                // With CLEAR_TOP, an Act_Share already on the stack is brought forward and the
                // activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The output path travels under the standard EXTRA_TEXT key.
                intent.putExtra("android.intent.extra.TEXT", AudioMixCallback.this.activity.outputPath);
                ActivityLauncher.launch(AudioMixCallback.this.activity.loaderView, intent);
                AudioMixCallback.this.activity.finish();
            }
        });
    }
}
