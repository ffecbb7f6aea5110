package app.compress.ui;

import android.util.Log;

import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Cut;

import interstitial.AdLoadHandler;
import interstitial.Interstitial;

public class InterstitialLoadCallback extends AdLoadHandler {

    public final Act_Cut cutActivity;

    public InterstitialLoadCallback(Act_Cut cutAct) {
        this.cutActivity = cutAct;
    }

    @Override
    public void onLoadFailed(u4.j_2 adError) {
        Log.i("interstitialAd==>", adError.b);
        // A failed load also drops any previously stored ad.
        this.cutActivity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object adObject) {
        // The cast assumes the loaded object is an Interstitial; anything else throws
        // ClassCastException.
        Interstitial interstitialAd = (Interstitial) adObject;
        this.cutActivity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The show callback keeps this loader to reach cutActivity later.
        interstitialAd.setCallback(new InterstitialAdCallback(this));
    }
}
