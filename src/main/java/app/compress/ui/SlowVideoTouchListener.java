/*
 * Pauses Act_Slow_Video's video, clears its playing flag and shows the play button, but only while
 * it is playing. Both paths return true, so every touch is consumed, even when idle.
 */
package app.compress.ui;

import android.view.MotionEvent;
import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Slow_Video;

public class SlowVideoTouchListener implements View.OnTouchListener {
    public final Act_Slow_Video activity;

    public SlowVideoTouchListener(Act_Slow_Video activity) {
        this.activity =activity;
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
