/*
 * On click, turns on the crop view's fixed aspect ratio and sets it to 4 by 3, then calls the
 * activity's static refreshCrop method.
 */
package app.text;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videocropping.Act_Video_Crop;

public class Ratio43ClickListener implements View.OnClickListener {
    public final Act_Video_Crop activity;
    public Ratio43ClickListener(Act_Video_Crop activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.cropView.setFixedAspectRatio(true);
        this.activity.cropView.setAspectRatio(4, 3);
        Act_Video_Crop.refreshCrop(this.activity);
    }
}
