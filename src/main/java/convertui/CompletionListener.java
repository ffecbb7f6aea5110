/*
 * When the convert screen's video plays to its end, pauses the player and returns the play flag
 * and play button to the stopped state, with the play image set again.
 */
package convertui;

import android.media.MediaPlayer;
import android.view.View;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final Act_Video_Convert activity;

    public CompletionListener(Act_Video_Convert activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clears playing so the touch listener ignores touches until play is tapped again.
        activity.videoView.pause();
        activity.playing = Boolean.FALSE;
        activity.playButton.setBackgroundResource(R.drawable.play);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
