/*
 * Sends one tick to Act_Video_Convert's PlaybackHandler. run sets messagePending before sending
 * empty message 0 and skips sending while the flag is set, so repeated runs queue at most one
 * message.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoconvter;

public class PostMessageRunnable implements Runnable {
    public final com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert.PlaybackHandler playbackHandler;

    public PostMessageRunnable(com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert.PlaybackHandler playbackHandler, Act_Video_Convert activity) {
        this.playbackHandler = playbackHandler;
    }

    public void run() {
        if (!this.playbackHandler.messagePending) {
            this.playbackHandler.messagePending = true;
            this.playbackHandler.sendEmptyMessage(0);
        }
    }
}
