/*
 * On click, locks the crop view to an 8 by 16 aspect ratio, a frame twice as tall as it is wide,
 * then calls refreshCrop on the activity.
 */
package app.text;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class PortraitAspectClickListener implements View.OnClickListener {
    public final Act_Video_Crop activity;
    public PortraitAspectClickListener(Act_Video_Crop activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.cropView.setFixedAspectRatio(true);
        this.activity.cropView.setAspectRatio(8, 16);
        Act_Video_Crop.refreshCrop(this.activity);
    }
}
