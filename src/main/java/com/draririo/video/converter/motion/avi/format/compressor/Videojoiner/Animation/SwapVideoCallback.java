/*
 * Receives the result of Act_Swap_Video's join. On failure it closes the activity. On success it
 * gets the joined file at GlobalClass.lastDirectory indexed, opens Act_Share with that path and
 * closes the activity.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.content.Intent;
import android.net.Uri;

import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;

import java.io.File;

import ffmpeg.FfmpegCallback;

import ui.ActivityLauncher;

public class SwapVideoCallback implements FfmpegCallback {

    public final Act_Swap_Video activity;

    public SwapVideoCallback(Act_Swap_Video activity) {
        this.activity = activity;
    }

    public void onProgress(float progress) {

    }

    public void onFailure() {
        this.activity.finish();
    }

    public void onSuccess() {

        // The file is submitted to the scanner twice: once through a MediaScanner connection and
        // once through the scan-file broadcast below.
        new Act_Swap_Video.MediaScanner(activity.getApplicationContext(), new File(GlobalClass.lastDirectory));
        Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanFileIntent.setData(Uri.fromFile(new File(GlobalClass.lastDirectory)));
        this.activity.sendBroadcast(scanFileIntent);
        Intent intent = new Intent(this.activity, Act_Share.class);
        intent.putExtra("android.intent.extra.TEXT", GlobalClass.lastDirectory);
        // With CLEAR_TOP, an Act_Share already on the stack is brought forward and the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityLauncher.launch(this.activity.loaderView, intent);
        // The swap screen is finished, so it is not left behind the share screen.
        this.activity.finish();
    }
}
