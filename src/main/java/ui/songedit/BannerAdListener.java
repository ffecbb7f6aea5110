package ui.songedit;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Song;

import ads.initialization.InitializationListener;

/**
 * Initialization listener with an empty callback; the activity is not stored.
 */
public class BannerAdListener implements InitializationListener
{

    public BannerAdListener(Act_Song activity) {}

    @Override
    public void onInitialized(y4.b_2 status) {}
}
