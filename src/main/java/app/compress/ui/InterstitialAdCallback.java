package app.compress.ui;

import android.util.Log;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Cut;

import fullscreen.FullScreenCallback;
import fullscreen.ShowError;

public class InterstitialAdCallback extends FullScreenCallback {

    public final InterstitialLoadCallback owner;

    public InterstitialAdCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public void onShown() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    /**
     * On a failed show and on dismissal alike, the activity's interstitialAd is cleared. The field
     * then holds only an ad that has not finished showing.
     */
    @Override
    public void onShowFailed(ShowError adError) {
        Act_Cut act_cut = this.owner.cutActivity;
        act_cut.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onDismissed() {
        Act_Cut act_cut = this.owner.cutActivity;
        act_cut.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }
}
