/*
 * On click, locks the crop view to a 16 by 8 aspect ratio, which is 2:1 and twice as wide as tall,
 * then calls refreshCrop on the activity.
 */
package app.text;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class LandscapeAspectClickListener implements View.OnClickListener {
    public final Act_Video_Crop activity;
    public LandscapeAspectClickListener(Act_Video_Crop activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.cropView.setFixedAspectRatio(true);
        this.activity.cropView.setAspectRatio(16, 8);
        Act_Video_Crop.refreshCrop(this.activity);
    }
}
