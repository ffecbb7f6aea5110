/*
 * Installs the play button's click handler for Act_CompressVideo in onPrepared, so the handler is
 * set only once the media is ready. Each click flips the playing flag and the button's visibility,
 * then pauses or starts the video view according to its real playing state. On start, the click
 * also sends the first message to the activity's playback handler, at most once while
 * tickScheduled is set.
 */
package app.compress.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_CompressVideo;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final Act_CompressVideo activity;

    public VideoPreparedListener(Act_CompressVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and button are toggled together. While activity.playing is true, the
                // button is hidden.
                if (!activity.playing) {
                    activity.playButton.setVisibility(View.GONE);
                    activity.playing = Boolean.TRUE;
                } else {
                    activity.playButton.setVisibility(View.VISIBLE);
                    activity.playing = Boolean.FALSE;
                }
                // This local variable shadows the field with the same object. It is read from the
                // outer instance because the anonymous class has no activity field of its own.
                Act_CompressVideo activity = VideoPreparedListener.this.activity;
                // This branch follows the video view's own state, not the playing flag, so the
                // view decides between pause and start.
                if (activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                } else {
                    activity.videoView.start();
                    Act_CompressVideo.PlaybackHandler handler = activity.playbackHandler;
                    // Message 0 is sent only when tickScheduled is false, and the flag is set
                    // first, so repeated starts do not queue extra messages while it stays true.
                    if (!handler.tickScheduled) {
                        handler.tickScheduled = true;
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }
}
