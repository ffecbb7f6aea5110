/*
 * Passes a click straight to the activity's resetCrop method and does not use the clicked view.
 */
package app.text;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class ResetCropClickListener implements View.OnClickListener {
    public final Act_Video_Crop activity;
    public ResetCropClickListener(Act_Video_Crop activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.resetCrop();
    }
}
