/*
 * Runs once the slow screen's player is prepared: links the seek bar to the video and to range,
 * spans the bar over the whole duration, and installs the play button's toggle, which plays from
 * the left bound and starts the playback handler's polling.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import android.media.MediaPlayer;
import android.view.View;

public class SlowVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Act_Slow_Video slowVideo;

    public SlowVideoPreparedListener(Act_Slow_Video activity) {
        this.slowVideo = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.slowVideo.seekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void onSeekBarValueChanged(int left, int right) {
                // Only a left-thumb drag seeks the video, so its frame follows the thumb; moving
                // the right thumb leaves the picture where it is.
                if (slowVideo.seekBar.getSelectedThumb() == 1) {
                    slowVideo.videoView.seekTo(slowVideo.seekBar.getLeftProgress());
                }
                slowVideo.leftPointer.setText(Act_Slow_Video.formatTime(left, true));
                slowVideo.rightPointer.setText(Act_Slow_Video.formatTime(right, true));
                slowVideo.range.start = left;
                slowVideo.range.end = right;
            }
        });

        // The listener is set first, so the two setter calls below fire it and fill range and both
        // time labels with 0 and the duration.
        this.slowVideo.seekBar.setMaxValue(mediaPlayer.getDuration());
        this.slowVideo.seekBar.setLeftProgress(0);
        this.slowVideo.seekBar.setRightProgress(mediaPlayer.getDuration());
        // A minimum gap of 0 lets the thumbs meet.
        this.slowVideo.seekBar.setProgressMinDiff(0);
        this.slowVideo.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!slowVideo.playing) {
                    slowVideo.playButton.setVisibility(View.GONE);
                    slowVideo.playing = true;
                } else {
                    slowVideo.playButton.setVisibility(View.VISIBLE);
                    slowVideo.playing = false;
                }
                if (slowVideo.videoView.isPlaying()) {
                    slowVideo.videoView.pause();
                    slowVideo.seekBar.setSliceBlocked(false);
                    slowVideo.seekBar.clearPlaybackPosition();
                } else {
                    slowVideo.videoView.seekTo(slowVideo.seekBar.getLeftProgress());
                    slowVideo.videoView.start();
                    // Showing the playhead blocks the slice until the handler clears it.
                    slowVideo.seekBar.setPlaybackPosition(slowVideo.seekBar.getLeftProgress());
                    // The pending flag keeps a repeated start from queueing a second message.
                    if (!slowVideo.playbackHandler.pending) {
                        slowVideo.playbackHandler.pending = true;
                        slowVideo.playbackHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }
}
