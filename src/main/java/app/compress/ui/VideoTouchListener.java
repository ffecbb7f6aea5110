/*
 * Pauses Act_CompressVideo's video, clears its playing flag and shows the play button, but only
 * while it is playing. Both paths return true, so every touch is consumed, even when idle.
 */
package app.compress.ui;

import android.view.MotionEvent;
import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_CompressVideo;

public class VideoTouchListener implements View.OnTouchListener {

    public final Act_CompressVideo activity;

    public VideoTouchListener(Act_CompressVideo act) {
        this.activity =act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!activity.playing) {
            return true;
        }
        activity.videoView.pause();
        activity.playing = Boolean.FALSE;
        activity.playButton.setVisibility(View.VISIBLE);
        return true;
    }
}
