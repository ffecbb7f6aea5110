/*
 * Relays SoundFile decoding progress to the song activity's progress dialog and returns the
 * activity's keepLoading flag as the signal to continue.
 */
package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

import app.audio.SoundFile;

public class ProgressDialogListener implements SoundFile.ProgressListener {

    public final Act_Song activity;

    public ProgressDialogListener(final Act_Song activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(final double fraction) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Update the dialog at most every 100 ms
        if (currentTimeMillis - activity.lastProgressUpdate > 100L) {
            // fraction runs from 0 to 1, e.g. 0.42 with max 100 sets 42.
            activity. progressDialog.setProgress((int)(activity.progressDialog.getMax() * fraction));
            // The timestamp changes only when the dialog is updated, so calls that arrive within
            // 100 ms of the last update are dropped.
            activity.lastProgressUpdate = currentTimeMillis;
        }
        // keepLoading is returned on every call, including throttled ones, so a cancel is seen on
        // the very next report.
        return activity.keepLoading;
    }
}
