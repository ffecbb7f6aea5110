/*
 * Creates an adaptive banner ad sized to the swap-video activity's ad container and starts loading
 * it. The new AdView replaces anything already in the container and is stored in the activity's
 * adView field. Because it adds views to the activity, it has to run on the UI thread.
 */
package ui.songedit;

import android.util.DisplayMetrics;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Swap_Video;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class InitSwapBannerAdRunnable implements Runnable
{
    public final Act_Swap_Video activity;



    public InitSwapBannerAdRunnable(Act_Swap_Video activity ) {
        this.activity = activity;
    }

    
    @Override
    public void run() {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getResources().getString(R.string.ads_banner));
        // Clearing the container first keeps only one banner in it when this runs again.
        activity.adContainer.removeAllViews();
    activity  .adContainer.addView(activity.adView);
        final DisplayMetrics displayMetrics =
                DisplayUtils.getDisplayMetrics(activity.getWindowManager().getDefaultDisplay());
        final float density = displayMetrics.density;
        // Size the banner to the container width, or to the screen width before layout
        float n = activity.adContainer.getWidth();
        if (n == 0.0f) {
            n = displayMetrics.widthPixels;
        }
        // The anchored adaptive size takes a width in dp, so the pixel width is divided by
        // density. For example, 720 px at a density of 2.0 gives 360 dp.
        final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)(n / density));
        activity.adView.setAdSize(adSize);
        final AdRequest request = new AdRequest.Builder().build();
        activity.adView.loadAd(request);
    }
}
