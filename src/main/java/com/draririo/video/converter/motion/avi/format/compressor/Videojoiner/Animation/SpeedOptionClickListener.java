/*
 * Applies a chosen playback speed: it writes it to the activity's speed and to appState.speed,
 * which AudioMixCallback later uses for clipLength. It then redraws the speed list so the choice
 * shows, and plays again.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.view.View;

public class SpeedOptionClickListener implements View.OnClickListener {
    public final float speed;
    public final Act_Change_Song.SpeedAdapter adapter;

    public SpeedOptionClickListener(Act_Change_Song.SpeedAdapter adapter, float speed) {
        this.adapter = adapter;
        this.speed = speed;
    }

    public void onClick(View view) {
        this.adapter.activity.speed = this.speed;
        this.adapter.activity.appState.speed = this.speed;
        this.adapter.notifyDataSetChanged();
        this.adapter.activity.playback.play();
    }
}
