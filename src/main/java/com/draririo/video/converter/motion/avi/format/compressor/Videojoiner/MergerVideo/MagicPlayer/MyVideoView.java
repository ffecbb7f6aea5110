/*
 * Wraps VideoView's start and pause so each call notifies one optional listener after the base
 * class has changed playback. Both calls use the same callback, so the listener must ask the view
 * whether it is playing to tell which one happened.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.MagicPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its listener when playback starts or pauses, so the listener can restart
 * its progress timer.
 */
public class MyVideoView extends VideoView {

    public interface PlayPauseListener {
        void restartProgressTimer();
    }

    public PlayPauseListener playPauseListener;

    public MyVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnPlayPauseListner(PlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    @Override
    public void start() {
        // The base call runs first, so the listener already sees the new playing state.
        super.start();
        // With no listener set, this behaves as a plain VideoView.
        if (this.playPauseListener != null) {
            this.playPauseListener.restartProgressTimer();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (this.playPauseListener != null) {
            this.playPauseListener.restartProgressTimer();
        }
    }
}
