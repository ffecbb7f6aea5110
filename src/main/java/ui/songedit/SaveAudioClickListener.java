package ui.songedit;

import android.view.View;

import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

public class SaveAudioClickListener implements View.OnClickListener {
    public final Act_Song activity;

    public SaveAudioClickListener(final Act_Song activity) {
        this.activity = activity;
    }

    /**
     * Resets the editor before hiding the edit and preview panes and relabelling the button. It
     * also publishes activity.audioItem through GlobalClass.instance.
     */
    @Override
    public void onClick(final View view) {
        Act_Song.resetEditor(activity);
        activity. editLayout.setVisibility(View.GONE);
        activity. previewLayout.setVisibility(View.GONE);
        activity.saveButton.setText("Save Audio");
        GlobalClass.instance.trimmedSong = activity.audioItem;
    }
}
