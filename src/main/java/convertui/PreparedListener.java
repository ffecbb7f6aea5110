/*
 * Once the convert screen's player is prepared, gives the play button a toggle: it flips playing
 * and the button together, then pauses or starts the player by its real state, and on start kicks
 * off the playback handler with one message.
 */
package convertui;

import android.media.MediaPlayer;
import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;

/**
 * The play button gets its click handler only after the player reports prepared.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final Act_Video_Convert activity;

    public PreparedListener(Act_Video_Convert activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and button are toggled together. While playing, the button is hidden.
                if (!activity.playing) {
                    activity.playButton.setVisibility(View.GONE);
                    activity.playing = Boolean.TRUE;
                } else {
                    activity.playButton.setVisibility(View.VISIBLE);
                    activity.playing = Boolean.FALSE;
                }
                // Whether to start or pause follows the real player state, not the flag.
                if (activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                } else {
                    // Starts from the current position; there is no seek here.
                    activity.videoView.start();
                    Act_Video_Convert.PlaybackHandler handler = activity.playbackHandler;
                    // The flag is set first, so repeated starts do not queue another message.
                    if (!handler.messagePending) {
                        handler.messagePending = true;
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }
}
