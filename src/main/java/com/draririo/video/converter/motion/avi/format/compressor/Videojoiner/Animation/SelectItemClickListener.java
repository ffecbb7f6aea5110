/*
 * Handles a tap on one row of Act_Song.SongAdapter. It makes that row the only entry in
 * selectedItems and calls selectMarker(-1). When the row differs from the previous selection, it
 * also stores that song and its id on the activity and loads it through Act_Song.loadSelectedSong.
 * Tapping the row already selected skips the reload but still marks a selection and redraws the
 * list.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.view.View;

public class SelectItemClickListener implements View.OnClickListener {
    public final int position;
    public final Act_Song.SongAdapter adapter;

    public SelectItemClickListener(Act_Song.SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.selectedItems.clear();
        this.adapter.selectedItems.put(this.position, true);
        this.adapter.activity.selectMarker(-1);
        if (this.adapter.selectedPosition != this.position) {
            this.adapter.activity.selectedSong = this.adapter.activity.songs.get(this.position);
            this.adapter.activity.songId = this.adapter.activity.selectedSong.id;
            Act_Song.loadSelectedSong(this.adapter.activity);
        }
        this.adapter.selectedPosition = this.position;
        this.adapter.activity.hasSelection = true;
        this.adapter.notifyDataSetChanged();
    }
}
