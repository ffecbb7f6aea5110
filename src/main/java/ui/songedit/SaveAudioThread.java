package ui.songedit;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

import app.audio.SoundFile;

import java.io.File;

/**
 * Writes the selected range of activity.soundFile to outputPath off the UI thread. It then
 * registers the file in MediaStore and returns its Uri as the activity result.
 */
public class SaveAudioThread extends Thread
{
    public  final Act_Song activity;
    public final String outputPath;
    public final CharSequence title;
    public final int startMs;
    public final int endMs;
    public final int durationMs;
    /**
     * writeFile receives startMs and the length endMs - startMs, e.g. 2000 and 7500 give 5500.
     */
    public SaveAudioThread(final Act_Song activity, final String outputPath, int startMs,
            int endMs, int durationMs ,CharSequence title ) {
        this.activity = activity;
        this.outputPath = outputPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.durationMs = durationMs;
        this.title = title;
    }

    @Override
    public void run() {
        final File outputFile = new File(outputPath);
        try {
            activity.soundFile.writeFile(outputFile, startMs, endMs - startMs);
            // Any exception from reading the written file back lands in the catch below, just like
            // a write error.
            SoundFile.create(outputPath, new AlwaysContinueProgressListener());
            activity.progressDialog.dismiss();
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread. Output of 512 bytes or less is deleted and reported
                    // as too small.
                    if (outputFile.length() <= 512L) {
                        outputFile.delete();
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.alert_title_failure)
                                .setMessage(R.string.too_small_error)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .show();
                    }
                    else
                    {
                        final long length = outputFile.length();
                        final String text = (String) activity.getResources().getText(R.string.artist_name);
                        final ContentValues values = new ContentValues();
                        // MediaStore column names. The inserted Uri, which may be null, becomes
                        // the result Intent's data.
                        values.put("_data", outputPath);
                        values.put("title", title.toString());
                        values.put("_size", length);
                        values.put("mime_type", "audio/mpeg");
                        values.put("artist", text);
                        values.put("duration", durationMs);
                        values.put("is_music", true);
                        // Result code -1 is RESULT_OK.
                        activity.setResult(-1, new Intent().setData(activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(outputPath), values)));
                        activity.audioItem.label =outputPath;
                        // For example, 5500 becomes 5,500,000, a long.
                        activity.audioItem.length = durationMs * 1000L;
                        // The item is published through GlobalClass.instance before finishing.
                        GlobalClass.instance.trimmedSong = activity.audioItem;
                        activity.finish();
                    }

                }
            });
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            final CharSequence text;
            final  Exception ex;
            // Matched on the exact message text. Only a disk-full error selects the no-space text
            // and drops the exception.
            if ("No space left on device".equals(e.getMessage())) {
                text = activity.getResources().getText(R.string.no_space_error);
                ex = null;
            } else {
                text = activity.getResources().getText(R.string.write_error);
                ex = e;
            }
            activity.handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.alert_title_failure)
                                    .setMessage(text)
                                    .setPositiveButton(R.string.ok, null)
                                    .setCancelable(false)
                                    .show();
                        }
                    });
        }
    }

    /**
     * Never asks to cancel; used when reading the saved file back.
     */
    public class AlwaysContinueProgressListener implements SoundFile.ProgressListener
    {
        @Override
        public boolean reportProgress(final double n) {
            return true;
        }
    }

}
