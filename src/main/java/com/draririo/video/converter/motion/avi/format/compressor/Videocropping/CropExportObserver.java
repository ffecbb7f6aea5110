/*
 * Turns RxFFmpeg callbacks for the crop export into UI changes on the activity's shared fields.
 * onProgress forwards the value to progressView. onFinish gets the new file at outputPath indexed,
 * opens Act_Share with it and closes the crop screen. onCancel goes through onError, which stops
 * and hides the progress animation and layout.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videocropping;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import java.io.File;

import app.storage.FileUtils;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import ui.ActivityLauncher;

/**
 * Follows the crop export: progress on the ProgressView; on finish the new file is scanned and
 * opens in Act_Share; on error or cancel the progress views hide again.
 */
public class CropExportObserver extends RxFFmpegSubscriber {
    public final Act_Video_Crop activity;

    public CropExportObserver(Act_Video_Crop activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        FileUtils.rescanTempDir(activity);
        FileUtils.rescanMergeDir(activity);
        // Both this client and the broadcast below target the same output file.
        new FileUtils.MediaScanClient(activity.getApplicationContext(), new File(activity.outputPath));
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(new File(activity.outputPath))));
        Intent intent = new Intent(activity, Act_Share.class);
        // Act_Share gets the output path under the standard EXTRA_TEXT key.
        intent.putExtra("android.intent.extra.TEXT", activity.outputPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityLauncher.launch(activity.progressAnimation, intent);
        // Finishing removes the crop screen, so back from Act_Share does not lead to it.
        activity.finish();
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        activity.progressView.setProgress(progress);
    }

    @Override
    public void onCancel() {
        // Cancel gets the same handling as an error; onError never reads the message, so null is
        // harmless.
        onError(null);
    }

    @Override
    public void onError(String message) {
        activity.progressAnimation.cancelAnimation();
        activity.progressAnimation.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
