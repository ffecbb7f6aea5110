/*
 * Handles MediaPlayer errors for Act_Slow_Video by showing a short toast. Returning true marks the
 * error as handled, so the completion listener is not called after it.
 */
package app.compress.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Slow_Video;

public class SlowVideoErrorListener implements MediaPlayer.OnErrorListener {

    public final Act_Slow_Video activity;

    public SlowVideoErrorListener(Act_Slow_Video activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(this.activity.getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
        return true;
    }

}
