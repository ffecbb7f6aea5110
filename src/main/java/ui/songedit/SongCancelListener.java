package ui.songedit;

import android.content.DialogInterface;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

/**
 * Updates the activity when the loading of a song is cancelled.
 */
public class SongCancelListener implements DialogInterface.OnCancelListener {

    public final Act_Song activity;

    public SongCancelListener(final Act_Song activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        // ProgressDialogListener then returns false, stopping the decode, and the loader finishes
        // the activity.
        activity.keepLoading = false;
    }
}
