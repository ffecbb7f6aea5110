/*
 * Fills one inflated ad_unified_custom NativeAdView by calling the helper binders in a fixed
 * order: AdMediaBinder and AdExtraViewsBinder register the asset views, and AdvertiserTextBinder
 * registers the advertiser view and sets the headline. After that, each optional asset is either
 * filled and made visible with 0, View.VISIBLE, or hidden. A missing asset is INVISIBLE, so the
 * layout keeps its space, except the icon, which is GONE. The ad arrives on the loader's callback
 * after load has returned, so the activity's state is checked again there.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.storage.NetworkApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import x5.fn;
import x5.gn;
import x5.ln;
import x5.lq;
import x5.vy;
import x5.yn;

/**
 * The native ad of the tool screens written after the first commit, loaded as Act_Slow_Video loads its own: online,
 * one ad goes into fl_adplaceholder and the screen's video callback is registered when the ad has video; offline,
 * the ad strip relAds collapses to zero height.
 */
public class NativeAdLoader {

    /**
     * The activity's layout must contain relAds and fl_adplaceholder; videoCallback is attached
     * only to ads that carry video.
     */
    public static void load(final Activity activity, final VideoController.VideoLifecycleCallbacks videoCallback) {
        // Offline, height 0 on the existing layout params collapses the strip, and the method
        // returns before MobileAds is touched.
        if (!NetworkApp.isNetworkAvailable(activity.getApplicationContext())) {
            ((RelativeLayout) activity.findViewById(R.id.relAds)).getLayoutParams().height = 0;
            return;
        }
        // Initialization is not awaited: the empty listener ignores completion and the load below
        // starts at once.
        MobileAds.initialize((Context) activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.ads_native));
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad arrives asynchronously, so a screen that has since died or is being
                // recreated gets no views, and the ad is destroyed rather than kept.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                // Headline, body and call-to-action must be registered first, because every later
                // step reads them through adView's getters.
                AdMediaBinder.bind(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                AdExtraViewsBinder.bind(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // The inner call also registers the advertiser view and sets the headline, so it
                // runs even when there is no body; without it, getAdvertiserView below would have
                // no view to hide or fill.
                if (AdBodyBinder.bind(nativeAd, AdvertiserTextBinder.bind(nativeAd, (TextView) AdViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdBodyViewGetter.get(adView, 0)).setText(nativeAd.getBody());
                }
                // Every optional asset follows the same pattern: null hides the view, otherwise
                // the getter makes it visible and returns it for the text.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) AdButtonViewGetter.get(adView, 0)).setText(nativeAd.getCallToAction());
                }
                vy nativeAdImpl = (vy) nativeAd;
                // Unlike the other assets, this one is tested through the vy cast of nativeAd;
                // when its c is null the icon view is GONE.
                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    AdIconBinder.bind((ImageView) adView.getIconView(), nativeAdImpl.c.b, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdPriceViewGetter.get(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdStoreViewGetter.get(adView, 0)).setText(nativeAd.getStore());
                }
                // Checked before AdStarRatingBinder runs, because its float unboxing needs a
                // value.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    AdStarRatingBinder.bind(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    AdAdvertiserBinder.bind(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                }
                // Called only after every asset view is registered and filled, so the ad is
                // attached to a complete view.
                adView.setNativeAd(nativeAd);
                VideoController videoController = ((ln) nativeAd.getMediaContent()).a();
                // Only ads with video get the callback; for any other ad the controller is left
                // unchanged.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(videoCallback);
                }
                // Clearing first keeps a single ad in the placeholder if load runs again on the
                // same screen.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        adOptionsBuilder.setStartMuted(true);
        // A RemoteException while setting the options is caught and handed to s0_2.k, and the load
        // still goes ahead.
        try {
            adLoaderBuilder.b.O3(new lq(4, false, -1, false, 1, new yn(adOptionsBuilder.build()), false, 0));
        } catch (RemoteException e) {
            app.logging.s0_2.k("Failed to specify native ad options", e);
        }
        // The failure callback is empty, so a failed load leaves fl_adplaceholder and relAds
        // unchanged.
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        AdLoader adLoader = adLoaderBuilder.build();
        fn adRequestBuilder = new fn();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // A RemoteException while sending the request is caught and handed to s0_2.h, and load
        // returns normally.
        try {
            adLoader.c.G1(adLoader.a.a(adLoader.b, new gn(adRequestBuilder)));
        } catch (RemoteException e2) {
            app.logging.s0_2.h("Failed to load ad.", e2);
        }
    }
}
