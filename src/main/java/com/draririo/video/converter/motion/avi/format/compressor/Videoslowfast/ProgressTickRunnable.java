/*
 * Delayed poll step for Act_CompressVideo.PlaybackHandler: it queues one message unless one is
 * already pending, setting tickScheduled first so that repeated runs cannot stack messages.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

public class ProgressTickRunnable implements Runnable {

    public final Act_CompressVideo.PlaybackHandler handler;

    public ProgressTickRunnable(Act_CompressVideo.PlaybackHandler playbackHandler, Act_CompressVideo activity) {
        this.handler = playbackHandler;
    }

    @Override
    public void run() {

        Act_CompressVideo.PlaybackHandler playbackHandler = this.handler;

        // The handler clears tickScheduled when it handles a message, which lets the next run
        // queue another one.
        if(playbackHandler.tickScheduled == true){

        } else {
        playbackHandler.tickScheduled = true;
        handler.sendEmptyMessage(0);
        }
    }
}
