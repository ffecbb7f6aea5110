/*
 * Background loader that decodes the activity's song file into a SoundFile, reports progress
 * through the given listener, and hands the result to the UI thread through the activity's
 * handler. A null result from SoundFile.create is treated as an unsupported file and explained by
 * its extension. An exception shows a read error instead. On success, SetSoundFileRunnable sets up
 * the waveform only while keepLoading is still true; otherwise the activity finishes. Every path
 * dismisses the progress dialog first.
 */
package ui.songedit;

import android.app.AlertDialog;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

import app.audio.SoundFile;

import java.util.Locale;

public class SongLoaderThread extends Thread
{

    public final Act_Song activity;
    public final SoundFile.ProgressListener progressListener;

    public SongLoaderThread(final Act_Song activity, SoundFile.ProgressListener progressListener) {
        this.activity = activity;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        try {
            activity.soundFile = SoundFile.create(activity.songFile.getAbsolutePath(), progressListener);
            if (activity.soundFile == null) {
                   activity.progressDialog.dismiss();
                // The lowercased name is split on dots and the last piece is taken as the
                // extension. For example, "Track.MP3" gives "mp3", while a name with no dot gives
                // one piece and the no-extension message.
                String[] split = activity.songFile.getName().toLowerCase(Locale.ENGLISH).split("\\.");
                String errorMessage;
                if (split.length < 2) {
                    errorMessage = activity.getResources().getString(R.string.no_extension_error);
                } else {
                    errorMessage = activity.getResources().getString(R.string.bad_extension_error)
                            + " " + split[split.length - 1];
                }

                activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showError(errorMessage);
                    }
                });

            }
            else
            {
                activity. progressDialog.dismiss();
                // keepLoading is cleared when loading is cancelled, so a decode that completes
                // after a cancel closes the screen instead of showing the waveform.
                if (activity. keepLoading) {
                    activity. handler.post(new SetSoundFileRunnable());
                }else {
                   activity.finish();
                }
            }
        }catch (Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.handler.post(new Runnable() {
                @Override
                public  void run() {
                    CharSequence text = activity.getResources().getText(R.string.read_error);
                    showError(text);
                }
            });
        }

    }

    /** Runs on the UI thread: tells the user why the song gives no waveform. */
    public void showError(CharSequence message) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .show();
    }

    /**
     * Installs the newly loaded sound in the waveform, resets the activity's scroll, fling and
     * drag state, and selects from the start of the waveform to its end.
     */
    public class SetSoundFileRunnable implements Runnable {

        @Override
        public void run() {
            activity.waveformView.setSoundFile(activity.soundFile);
            activity.waveformView.updateDensity(activity.density);
            activity.maxPos = activity.waveformView.maxPosition();
            activity.lastDisplayedStart = -1;
            activity.lastDisplayedEnd = -1;
            activity.touchDragging = false;
            activity.offset = 0;
            activity.offsetGoal = 0;
            activity.flingVelocity = 0;
            activity.startPos = activity.waveformView.toPixels(0.0);
            activity.endPos = activity.waveformView.toPixels(activity.maxPos);
            // The end marker is clamped to maxPos, so the selection never extends past the
            // waveform.
            if (activity.endPos > activity.maxPos) {
                activity.endPos = activity.maxPos;
            }
            activity.updateDisplay();
            // Playback restarts from the new start position only if the activity was already
            // playing.
            if (activity.playing) {
                activity.startPlayback(activity.startPos);
            }
        }

    }

}
