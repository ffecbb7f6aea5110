/*
 * When Act_Slow_Video's video finishes, pauses the view, clears the playing flag and shows the
 * play button with the play icon. This returns the screen to the idle state, in which its touch
 * listener ignores touches.
 */
package app.compress.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Slow_Video;

public class SlowVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Act_Slow_Video activity;

    public SlowVideoCompletionListener(Act_Slow_Video activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.pause();
        activity.playing = Boolean.FALSE;
        activity.playButton.setBackgroundResource(R.drawable.play);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
