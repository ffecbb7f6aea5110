/*
 * Sends the fast screen's PlaybackHandler one empty message unless tickScheduled shows one is
 * already queued; setting the flag before sending keeps repeated runs from stacking messages.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

public class FastVideoProgressRunnable implements Runnable {
    public final Act_Fast_Video.PlaybackHandler handler;

    public FastVideoProgressRunnable(Act_Fast_Video.PlaybackHandler handler, Act_Fast_Video activity) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.tickScheduled) {
            handler.tickScheduled = true;
            handler.sendEmptyMessage(0);
        }
    }
}
