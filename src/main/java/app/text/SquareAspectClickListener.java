/*
 * On click, locks the crop view to a 10 by 10 aspect ratio, a square because both sides are equal,
 * then calls refreshCrop on the activity.
 */
package app.text;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class SquareAspectClickListener implements View.OnClickListener {
    public final Act_Video_Crop activity;
    public SquareAspectClickListener(Act_Video_Crop activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.cropView.setFixedAspectRatio(true);
        this.activity.cropView.setAspectRatio(10, 10);
        Act_Video_Crop.refreshCrop(this.activity);
    }
}
