/*
 * Fills the cut screen's seek bar once the player knows the video length, and binds the slider and
 * the play button to the player. Moving a thumb updates the time labels and Act_Cut.timeRange.
 * Play starts from the left thumb and begins a ProgressHandler polling loop unless one is already
 * pending.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import android.media.MediaPlayer;
import android.view.View;

public class CutPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Act_Cut cut;

    public CutPreparedListener(Act_Cut activity) {
        this.cut = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
       this.cut.seekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onSeekBarValueChanged(int left, int right) {
                // With thumb 1 selected, the preview follows the left bound while it is dragged.
                if (cut.seekBar.getSelectedThumb() == 1) {
                    cut.videoView.seekTo(cut.seekBar.getLeftProgress());
                }
                cut.leftPointer.setText(Act_Cut.formatTime(left, true));
                cut.rightPointer.setText(Act_Cut.formatTime(right, true));
                cut.timeRange.start = left;
                cut.timeRange.end = right;
            }
        });
        // The bar's range is the full duration in milliseconds, so both thumbs and timeRange share
        // that unit.
        this.cut.seekBar.setMaxValue(mediaPlayer.getDuration());
        this.cut.seekBar.setLeftProgress(0);
        this.cut.seekBar.setRightProgress(mediaPlayer.getDuration());
        this.cut.seekBar.setProgressMinDiff(0);
        this.cut.playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // playing and the button visibility are toggled from the flag alone, not from the
                // player, so the two can disagree if the player stopped by itself.
                if (!cut.playing) {
                    cut.playButton.setVisibility(View.GONE);
                    cut.playing = true;
                } else {
                    cut.playButton.setVisibility(View.VISIBLE);
                    cut.playing = false;
                }
                if (cut.videoView.isPlaying()) {
                    cut.videoView.pause();
                    cut.seekBar.setSliceBlocked(false);
                    cut.seekBar.clearPlaybackPosition();
                } else {
                    cut.videoView.seekTo(cut.seekBar.getLeftProgress());
                    cut.videoView.start();
                    cut.seekBar.setPlaybackPosition(cut.seekBar.getLeftProgress());
                    // Sends the first poll only when none is pending, which prevents two loops
                    // from updating the marker at once.
                    if (cut.progressHandler.scheduled == true) {
                    } else {
                        cut.progressHandler.scheduled = true;
                        cut.progressHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }
}
