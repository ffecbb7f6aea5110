/*
 * Sets up the crop screen from the "VideoPath" intent extra and fixes a timestamped output path in
 * the app folder. When the VideoView is prepared, it sets the seek bar to the whole clip and gives
 * CropView the video's pixel size. Each button gets a small listener object holding this activity.
 * These objects reach its public fields and the refreshCrop and resetCrop helpers, and
 * CropExportObserver later reads outputPath and the progress views. Those fields are therefore
 * shared state that must be set before export.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videocropping;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.view.CropView;
import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.view.ProgressView;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.VideoSliceSeekBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import app.storage.FileUtils;
import helpers.NativeAdLoader;
import app.text.CropExportListener;
import app.text.EmptyAdCallback;
import app.text.FreeAspectClickListener;
import app.text.LandscapeAspectClickListener;
import app.text.PortraitAspectClickListener;
import app.text.Ratio169ClickListener;
import app.text.Ratio43ClickListener;
import app.text.RefreshCropClickListener;
import app.text.ResetCropClickListener;
import app.text.SquareAspectClickListener;

/**
 * Screen for cropping a video's frame and time range. The export is encoded by FFmpeg through
 * CropExportListener, then handed on to Act_Share by CropExportObserver.
 */
public class Act_Video_Crop extends Activity {

    public VideoView videoView;
    public CropView cropView;
    public VideoSliceSeekBar rangeSeekBar;
    /**
     * The Formatter appends into formatBuilder, so text builds up there across calls unless the
     * builder is cleared.
     */
    public StringBuilder formatBuilder = new StringBuilder();
    public Formatter formatter = new Formatter(formatBuilder, Locale.ENGLISH);
    public LinearLayout progressLayout;
    public LottieAnimationView progressAnimation;
    public ProgressView progressView;
    /**
     * outputPath is fixed once in onCreate and is also the file that CropExportObserver scans and
     * passes to Act_Share.
     */
    public String inputPath, outputPath;

    /**
     * Static form that takes the activity, for callers outside it. With a fixed ratio,
     * CropView.refresh recentres the largest rectangle of that ratio.
     */
    public static void refreshCrop(Act_Video_Crop activity) {
        activity.cropView.refresh();
    }

    public void resetCrop() {
        cropView.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_crop);
        // The starting intent must carry extras; getExtras() returns null without them, and this
        // line then throws.
        inputPath = getIntent().getExtras().getString("VideoPath");
        // The name has second resolution with an English short month, so two exports within the
        // same second share one path.
        outputPath = new File(FileUtils.appDir, "CropVideo_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        findViewById(R.id.ivBtnBack).setVisibility(View.GONE);
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.cropvideo);
        videoView = findViewById(R.id.videoView);
        cropView = findViewById(R.id.crop_view);
        rangeSeekBar = findViewById(R.id.seek_bar);
        progressLayout = findViewById(R.id.lin_progressview);
        progressAnimation = findViewById(R.id.download_loader_view);
        progressView = findViewById(R.id.progress_view);
        // Runs on every prepare. The seek range starts as the whole clip, in milliseconds from
        // getDuration. setVideoSize also resets the crop to the full frame, free.
        videoView.setOnPreparedListener(mp -> {
            rangeSeekBar.setMaxValue(mp.getDuration());
            rangeSeekBar.setLeftProgress(0);
            rangeSeekBar.setRightProgress(mp.getDuration());
            cropView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
        });
        // The prepared listener is set before the path, so it sees this load.
        videoView.setVideoPath(inputPath);
        findViewById(R.id.btn_free).setOnClickListener(new FreeAspectClickListener(this));
        findViewById(R.id.btn_square).setOnClickListener(new SquareAspectClickListener(this));
        findViewById(R.id.btn_ratio43).setOnClickListener(new Ratio43ClickListener(this));
        findViewById(R.id.btn_ratio169).setOnClickListener(new Ratio169ClickListener(this));
        findViewById(R.id.btn_portrait).setOnClickListener(new PortraitAspectClickListener(this));
        findViewById(R.id.btn_landscape).setOnClickListener(new LandscapeAspectClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(new RefreshCropClickListener(this));
        findViewById(R.id.btn_reset).setOnClickListener(new ResetCropClickListener(this));
        // CropExportListener starts the FFmpeg crop; its progress and result arrive in
        // CropExportObserver.
        findViewById(R.id.btn_export).setOnClickListener(new CropExportListener(this));
        NativeAdLoader.load(this, new EmptyAdCallback(this));
    }
}
