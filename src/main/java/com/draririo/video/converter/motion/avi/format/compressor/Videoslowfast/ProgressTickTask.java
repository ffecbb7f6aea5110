/*
 * Delayed poll step for Act_Cut.ProgressHandler, posted every 50 ms while a slice plays; it queues
 * the next message only when none is pending.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

public class ProgressTickTask implements Runnable {
    public final Act_Cut.ProgressHandler progressHandler;

    public ProgressTickTask(Act_Cut.ProgressHandler handler, Act_Cut cut) {
        this.progressHandler = handler;
    }

    @Override
    public void run() {

        Act_Cut.ProgressHandler playbackHandler = this.progressHandler;

        if(playbackHandler.scheduled == true){

        } else {
            // Set before sending; handleMessage clears it again, so the loop sends exactly one
            // message per cycle.
            playbackHandler.scheduled = true;
            progressHandler.sendEmptyMessage(0);
        }
    }
}
