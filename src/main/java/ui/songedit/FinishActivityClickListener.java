/*
 * Dialog button handler that closes the song activity it was built with. The which argument is
 * ignored, so any button wired to it finishes the activity.
 */
package ui.songedit;

import android.content.DialogInterface;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {

        public final Act_Song activity;

        public FinishActivityClickListener(final Act_Song activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final DialogInterface dialogInterface, final int which) {
            activity.finish();
        }
    }
