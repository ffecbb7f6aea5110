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

    public CropExportListener(Act_Video_Crop ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        Act_Video_Crop act = activity;
        Rect cropRectF = act.cropView.getCropRect();
        long t1 = act.rangeSeekBar.getLeftProgress();
        // -t takes a duration, not an end time. For example, 5000 and 12000 give 7000.
        long t2 = act.rangeSeekBar.getRightProgress() - act.rangeSeekBar.getLeftProgress();
        String hhmmss_start = TimeUtils.formatMillis(act.formatBuilder, act.formatter, t1);
        String hhmmss_end = TimeUtils.formatMillis(act.formatBuilder, act.formatter, t2);
        // append the milliseconds to the formatted times, three digits: 43 ms is ".043"
        String str = hhmmss_start + "." + String.format("%03d", t1 % 1000L);
        String str4 = hhmmss_end + "." + String.format("%03d", t2 % 1000L);
        // 0 is View.VISIBLE. The progress views appear before the command is started.
        act.progressLayout.setVisibility(0);
        act.progressAnimation.setAnimation(R.raw.saveloading);
        act.progressAnimation.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        act.progressAnimation.setVisibility(0);
        act.progressAnimation.playAnimation();
        act.progressAnimation.setRepeatCount(-1);
        System.gc();
        // -y overwrites an existing output file. The four crop values come from cropRectF in the
        // order right, bottom, left, top.
        String[] cmd = {"-y", "-ss", str, "-i", act.inputPath, "-t", str4, "-vf", String.format("crop=%d:%d:%d:%d:exact=0", Integer.valueOf(cropRectF.right), Integer.valueOf(cropRectF.bottom), Integer.valueOf(cropRectF.left), Integer.valueOf(cropRectF.top)), act.outputPath};
        // One argument each, so paths with spaces stay whole.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(new CropExportObserver(act));
    }
}
