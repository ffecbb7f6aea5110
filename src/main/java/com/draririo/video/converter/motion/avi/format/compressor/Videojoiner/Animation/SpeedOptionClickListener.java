package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.view.View;

/**
 * Applies one playback speed option and restarts playback at that speed.
 */
public class SpeedOptionClickListener implements View.OnClickListener {
    public final float speed;
    public final Act_Change_Song.DurationAdapter holder;

    public SpeedOptionClickListener(Act_Change_Song.DurationAdapter durationAdapter, float f) {
        this.holder = durationAdapter;
        this.speed = f;
    }

    public void onClick(View view) {
        this.holder.activity.speed = this.speed;
        // appState.speed is also set, because AudioMixCallback reads it to compute clipLength.
        this.holder.activity.appState.speed = this.speed;
        this.holder.notifyDataSetChanged();
        this.holder.activity.playback.play();
    }
}
