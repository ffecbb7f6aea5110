/*
 * Shows a short toast for any player error on the convert screen; the what and extra codes are not
 * looked at.
 */
package convertui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.draririo.video.converter.motion.avi.format.compressor.Videoconvter.Act_Video_Convert;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final Act_Video_Convert activity;

    public ErrorListener(Act_Video_Convert activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error as handled, so the completion listener is not called
        // afterwards.
        Toast.makeText(this.activity.getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
        return true;
    }
}
