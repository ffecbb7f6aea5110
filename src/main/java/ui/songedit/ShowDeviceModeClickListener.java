/*
 * Switches the song screen from the online layout to the device layout and pauses the media player
 * if it is playing.
 */
package ui.songedit;

import android.view.View;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

public class ShowDeviceModeClickListener implements View.OnClickListener
{

    public final Act_Song activity;

    public ShowDeviceModeClickListener(final Act_Song activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.findViewById(R.id.mainLayout_device).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mainLayout_online).setVisibility(View.GONE);
        // The null check covers the case where no player has been created yet; a player that
        // exists but is not playing is left as it is.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity. mediaPlayer.pause();
        }
    }
}
