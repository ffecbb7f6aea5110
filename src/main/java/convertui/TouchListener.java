/*
 * Lets a tap on the convert screen's video pause it, resetting the flag and showing the play
 * button just as the button's own pause does.
 */
package convertui;

import android.view.MotionEvent;
import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;

public class TouchListener implements View.OnTouchListener {

    public final Act_Video_Convert activity;

    public TouchListener(Act_Video_Convert act) {
        this.activity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch pauses only while playing. Returning true always consumes the touch.
        if (!activity.playing) {
            return true;
        }
        activity.videoView.pause();
        activity.playing = Boolean.FALSE;
        activity.playButton.setVisibility(View.VISIBLE);
        return true;
    }
}
