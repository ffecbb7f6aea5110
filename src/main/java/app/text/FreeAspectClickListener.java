/*
 * On click, releases any fixed aspect ratio on the activity's crop view and then calls
 * refreshCrop, so the crop area can take any shape.
 */
package app.text;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class FreeAspectClickListener implements View.OnClickListener {
    public final Act_Video_Crop activity;
    public FreeAspectClickListener(Act_Video_Crop activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.cropView.setFixedAspectRatio(false);
        Act_Video_Crop.refreshCrop(this.activity);
    }
}
