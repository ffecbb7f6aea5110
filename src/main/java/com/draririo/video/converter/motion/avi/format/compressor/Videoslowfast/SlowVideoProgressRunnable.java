/*
 * Sends Act_Slow_Video's PlaybackHandler one empty message unless its pending flag shows one is
 * already queued; setting the flag before sending keeps repeated runs from stacking messages.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

public class SlowVideoProgressRunnable implements Runnable {
    public final Act_Slow_Video.PlaybackHandler handler;

    public SlowVideoProgressRunnable(Act_Slow_Video.PlaybackHandler handler, Act_Slow_Video activity) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.pending) {
            handler.pending = true;
            handler.sendEmptyMessage(0);
        }
    }
}
