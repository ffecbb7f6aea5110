/*
 * Pauses Act_Change_Song's playback when its bottom sheet becomes fully expanded. Other states and
 * sliding leave playback untouched.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SongSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final Act_Change_Song songActivity;

    public SongSheetCallback(Act_Change_Song songActivity) {
        this.songActivity = songActivity;
    }

    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            Act_Change_Song.PlaybackController playback = this.songActivity.playback;
            // Checking paused first means pause is called only while something is playing.
            if (!playback.paused) {
                playback.pause();
            }
        }
    }

    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
