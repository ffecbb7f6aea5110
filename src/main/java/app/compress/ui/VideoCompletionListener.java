package app.compress.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_CompressVideo;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Act_CompressVideo activity;

    public VideoCompletionListener(Act_CompressVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Sets playing to FALSE, the button-visible state, so the touch listener ignores touches
        // until play is tapped again.
        activity.videoView.pause();
        activity.playing = Boolean.FALSE;
        activity.playButton.setBackgroundResource(R.drawable.play);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
