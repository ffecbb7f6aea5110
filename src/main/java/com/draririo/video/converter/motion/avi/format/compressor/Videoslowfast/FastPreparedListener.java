/*
 * Same wiring as the cut screen, but for Act_Fast_Video: once prepared, the seek bar spans the
 * full duration and thumb moves update the labels and Act_Fast_Video.range. The play button starts
 * playback from the left thumb, marks the bar, and starts one polling loop on playbackHandler,
 * guarded by tickScheduled. A paused player unblocks the slice and clears the marker.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

public class FastPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Act_Fast_Video fastVideo;

    public FastPreparedListener(Act_Fast_Video activity) {
        this.fastVideo = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.fastVideo.seekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onSeekBarValueChanged(int left, int right) {
                // Only while thumb 1 is selected does the player seek, so the preview tracks the
                // left bound as it moves.
                if (fastVideo.seekBar.getSelectedThumb() == 1) {
                    fastVideo.videoView.seekTo(fastVideo.seekBar.getLeftProgress());
                }
                fastVideo.leftPointer.setText(Act_Fast_Video.formatTime(left, true));
                fastVideo.rightPointer.setText(Act_Fast_Video.formatTime(right, true));
                fastVideo.range.start = left;
               fastVideo.range.end = right;
            }
        });

        // Logs the duration that is about to become the bar's maximum.
        Log.e("getDuration","getDuration "+mediaPlayer.getDuration());

        this.fastVideo.seekBar.setMaxValue(mediaPlayer.getDuration());
        this.fastVideo.seekBar.setLeftProgress(0);
        // Starts with the whole video selected, from 0 to the full duration.
        this.fastVideo.seekBar.setRightProgress(mediaPlayer.getDuration());
        this.fastVideo.seekBar.setProgressMinDiff(0);
        this.fastVideo.playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The flag and the play button follow the previous flag value, not whether the
                // player is actually running.
                if (!fastVideo.playing) {
                    fastVideo.playButton.setVisibility(View.GONE);
                    fastVideo.playing = true;
                } else {
                    fastVideo.playButton.setVisibility(View.VISIBLE);
                    fastVideo.playing = false;
                }
                if (fastVideo.videoView.isPlaying()) {
                    fastVideo.videoView.pause();
                    fastVideo.seekBar.setSliceBlocked(false);
                    fastVideo.seekBar.clearPlaybackPosition();
                } else {
                    // Each play restarts at the left thumb instead of resuming at the last
                    // position.
                    fastVideo.videoView.seekTo(fastVideo.seekBar.getLeftProgress());
                    fastVideo.videoView.start();
                    fastVideo.seekBar.setPlaybackPosition(fastVideo.seekBar.getLeftProgress());
                    // Skips the first message when a poll is already pending, keeping at most one
                    // polling loop.
                    if (fastVideo.playbackHandler.tickScheduled == true) {
                    } else {
                        fastVideo.playbackHandler.tickScheduled = true;
                        fastVideo.playbackHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }
}
