package app.text;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;
import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.CropExportObserver;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import media.TimeUtils;

public class CropExportListener implements View.OnClickListener {

    public final Act_Video_Crop activity;

    public CropExportListener(Act_Video_Crop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Act_Video_Crop act = activity;
        Rect cropRect = act.cropView.getCropRect();
        long startMs = act.rangeSeekBar.getLeftProgress();
        // -t takes a duration, not an end time. For example, 5000 and 12000 give 7000.
        long durationMs = act.rangeSeekBar.getRightProgress() - act.rangeSeekBar.getLeftProgress();
        String startHms = TimeUtils.formatMillis(act.formatBuilder, act.formatter, startMs);
        String durationHms = TimeUtils.formatMillis(act.formatBuilder, act.formatter, durationMs);
        // append the milliseconds to the formatted times, three digits: 43 ms is ".043"
        String startTime = startHms + "." + String.format("%03d", startMs % 1000L);
        String durationTime = durationHms + "." + String.format("%03d", durationMs % 1000L);
        // The progress views appear before the command is started.
        act.progressLayout.setVisibility(View.VISIBLE);
        act.progressAnimation.setAnimation(R.raw.saveloading);
        act.progressAnimation.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        act.progressAnimation.setVisibility(View.VISIBLE);
        act.progressAnimation.playAnimation();
        act.progressAnimation.setRepeatCount(-1);
        System.gc();
        // -y overwrites an existing output file. The four crop values come from cropRect in the
        // order right, bottom, left, top.
        String[] cmd = {"-y", "-ss", startTime, "-i", act.inputPath, "-t", durationTime, "-vf", String.format("crop=%d:%d:%d:%d:exact=0", Integer.valueOf(cropRect.right), Integer.valueOf(cropRect.bottom), Integer.valueOf(cropRect.left), Integer.valueOf(cropRect.top)), act.outputPath};
        // One argument each, so paths with spaces stay whole.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(new CropExportObserver(act));
    }
}
