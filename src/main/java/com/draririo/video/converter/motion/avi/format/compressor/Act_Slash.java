/*
 * Main screen opened from the start screen. onCreate builds the toolbar, fills the ad area with a
 * native ad and a WebView page only when a network is available, and wires five icon buttons to
 * the gallery, the Act_Mainscren screen, a store search, a rating dialog and a share sheet. The
 * native ad travels from the AdLoader built in loadNativeAd into its listener. The listener binds
 * each asset into an inflated NativeAdView and keeps the ad in the nativeAd field, so the ad can
 * be destroyed when a newer one replaces it or in onDestroy. The shared video lists in
 * GlobalClass.instance are rebuilt on create, on restart and after every permission result, so
 * GlobalClass.onCreate must already have set that instance.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.logging.s0_2;

import com.GamrRon.home.ads.Activity_Exit;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Creation;

import helpers.AdAdvertiserBinder;
import helpers.AdBodyBinder;
import helpers.AdBodyViewGetter;
import helpers.AdButtonViewGetter;
import helpers.AdExtraViewsBinder;
import helpers.AdIconBinder;
import helpers.AdMediaBinder;
import helpers.AdPriceViewGetter;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewGetter;
import helpers.AdVideoCallback;
import helpers.AdViewFinder;
import helpers.AdvertiserTextBinder;
import helpers.RateDialog;

import java.io.File;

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

public class Act_Slash extends Activity {
    public ImageButton backButton;
    public ImageButton nextButton;

    /**
     * The ad now on screen, or null. It is kept so that a newly loaded ad or onDestroy can destroy
     * it and release it.
     */
    public NativeAd nativeAd;

    /**
     * The WebView and the divider line below it are always shown or hidden together, depending on
     * whether a network is available.
     */
    public WebView adWebView;
    public View adLinesView;
    public ImageView statsButton;
    public ImageView galleryButton;
    public ImageView moreAppsButton;
    public ImageView rateButton;
    public ImageView shareButton;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_slash);

        // Any exception while setting up the native ad is swallowed, so the rest of the screen
        // still builds.
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relAds);
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                // The initialization listener is empty, and loadNativeAd is called straight away
                // without waiting for initialization to finish.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                // When offline, the ad container is collapsed to zero height instead of being
                // hidden, so it reserves no space.
                relativeLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        try {
            this.adWebView = (WebView) findViewById(R.id.adwebs);
            this.adLinesView = findViewById(R.id.viewlines22);
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                this.adWebView.getSettings().setJavaScriptEnabled(true);
                this.adWebView.getSettings().setLoadWithOverviewMode(true);
                this.adWebView.getSettings().setUseWideViewPort(true);
                this.adWebView.getSettings().setDomStorageEnabled(true);
                WebView webView = this.adWebView;
                // The page address is the string decoded by Activity_Exit.decode with "start.html"
                // appended.
                webView.loadUrl(Activity_Exit.decode("d4GpIfgEVQviDAl+0XPdPunHJ6PStUywZPnVTn2AmJo=") + "start.html");
                // Colour 0 is fully transparent, so whatever lies behind the WebView shows through
                // the page's empty areas.
                this.adWebView.setBackgroundColor(0);
                this.adWebView.setVisibility(View.VISIBLE);
                this.adLinesView.setVisibility(View.VISIBLE);
            } else {
                this.adWebView.setVisibility(View.GONE);
                this.adLinesView.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }

        // The toolbar's back and next buttons are looked up only so they can be hidden on this
        // screen. The title is set to the app name.
        backButton = (ImageButton) findViewById(R.id.ivBtnBack);
        nextButton = (ImageButton) findViewById(R.id.ivBtnNext);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.app_name));
        backButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);

        statsButton = (ImageView) findViewById(R.id.statscreen);
        galleryButton = (ImageView) findViewById(R.id.mygallery);
        moreAppsButton = (ImageView) findViewById(R.id.moreapp);
        rateButton = (ImageView) findViewById(R.id.rateapp);
        shareButton = (ImageView) findViewById(R.id.shareapp);
        // Rebuilds the shared video lists from the media store each time this screen is created.
        GlobalClass.instance.loadVideos();
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The store search is tried only when online, and offline it shows a short
                    // toast instead. If no installed app can handle the market: link, the
                    // ActivityNotFoundException is caught and a longer toast is shown.
                    if (!GlobalClass.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            Act_Slash.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:SampleStudio")));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Act_Slash.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Any exception thrown while starting the gallery screen is dropped without a
                    // message.
                    Act_Slash.this.startActivity(new Intent(Act_Slash.this, Act_Creation.class));
                } catch (Exception e) {
                }
            }
        });
        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Act_Slash.this.startActivity(new Intent(Act_Slash.this, Act_Mainscren.class));
                } catch (Exception e) {
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The rating dialog opens only when online. Its title, message, button labels,
                // thank-you text and the accent colour are passed in, and any exception from it is
                // dropped.
                if (!GlobalClass.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "Please Check your internet connection first..!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        RateDialog.show(Act_Slash.this, "Rate Us", "Tell others what you think about this app", "Submit", "Maybe next time", "Thanks for the feedback", getResources().getColor(R.color.colorAccent), 4);

                    } catch (Exception e) {
                    }
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Shares plain text made of a sentence with the app name, a blank line, and
                    // the store page link built from this app's package name. NEW_TASK is set on
                    // the chooser intent, and a failure shows a retry toast.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "Download this Application to Create your own " + Act_Slash.this.getResources().getString(R.string.app_name) + "\n\n" + "https://play.google.com/store/apps/details?id=" + Act_Slash.this.getPackageName());
                    Act_Slash.this.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(Act_Slash.this.getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                }
            }
        });

        try {
            // Uses the first external media directory. If the device has none, indexing or reading
            // the path throws, and the catch skips both the broadcast and the log line.
            File file = new File(getExternalMediaDirs()[0].getAbsolutePath());
            // Sends MEDIA_MOUNTED with that directory as a file: URI.
            sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + file.getAbsolutePath())));
            Log.d("Your Video", "Path==" + file.getAbsolutePath());
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        getApplicationContext();
        // Logs Java and native heap figures on every resume, before the superclass call.
        GlobalClass.logMemoryUsage();
        GlobalClass.logNativeHeapUsage();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, back opens Activity_Exit. setFlags replaces all existing flags with
            // CLEAR_TASK, then addFlags adds CLEAR_TOP, and this activity finishes.
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                Intent intent = new Intent(this, Activity_Exit.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            }
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1001);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result triggers a reload of the shared video lists, whether it was
        // granted or denied.
        GlobalClass.instance.loadVideos();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        GlobalClass.instance.loadVideos();

    }

    /**
     * Builds an AdLoader for the ads_native unit, sets start-muted video options and a failure
     * listener that does nothing, then sends one request. It is called only from onCreate, and
     * only when online.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the activity is destroyed, finishing or being recreated
                // for a configuration change is destroyed at once and never shown.
                if (Act_Slash.this.isDestroyed() || Act_Slash.this.isFinishing() || Act_Slash.this.isChangingConfigurations()) {
                    nativeAd.destroy();
                } else {
                    // The previous ad is destroyed before the field is replaced, so only one ad is
                    // ever held.
                    if (Act_Slash.this.nativeAd != null) {
                        Act_Slash.this.nativeAd.destroy();
                    }
                    Act_Slash.this.nativeAd = nativeAd;
                    FrameLayout frameLayout = (FrameLayout) Act_Slash.this.findViewById(R.id.fl_adplaceholder);
                    // The view is inflated with no parent. It gets its layout params only when it
                    // is added to the placeholder further down.
                    NativeAdView nativeAdView = (NativeAdView) Act_Slash.this.getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                    // Hands the view ids for headline, body, call to action, icon, price, stars
                    // and store to the helper binders before any asset text is filled in.
                    AdMediaBinder.bind(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                    AdExtraViewsBinder.bind(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                    // The body view is made INVISIBLE, keeping its space, when the chained binder
                    // call returns null. Otherwise its text is set to the ad's body.
                    if (AdBodyBinder.bind(nativeAd, AdvertiserTextBinder.bind(nativeAd, (TextView) AdViewFinder.find(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {

                        ((TextView) AdBodyViewGetter.get(nativeAdView, 0))
                                .setText(nativeAd.getBody());
                    }
                    // Each optional asset below follows the same rule: a null value hides its
                    // view, and a present value fills it. Most views use INVISIBLE, but the icon
                    // uses GONE, which frees its space.
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        ((Button) AdButtonViewGetter.get(nativeAdView, 0))
                                .setText(nativeAd.getCallToAction());
                    }
                    // The icon check reads field c of the ad cast to vy, and AdIconBinder is given
                    // c.b.
                    if (((vy) nativeAd).c == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        AdIconBinder.bind((ImageView) nativeAdView.getIconView(), ((vy) nativeAd).c.b, nativeAdView, 0);
                    }
                    if (nativeAd.getPrice() == null) {
                        nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdPriceViewGetter.get(nativeAdView, 0)).setText(nativeAd.getPrice());
                    }
                    if (nativeAd.getStore() == null) {
                        nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdStoreViewGetter.get(nativeAdView, 0)).setText(nativeAd.getStore());
                    }
                    if (nativeAd.getStarRating() == null) {
                        nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        AdStarRatingBinder.bind(nativeAd, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        AdAdvertiserBinder.bind(nativeAd, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                    }
                    // Attaches the ad to its view after every asset view has been filled in or
                    // hidden.
                    nativeAdView.setNativeAd(nativeAd);
                    // The video controller comes from method a of the media content cast to ln.
                    // Lifecycle callbacks are attached only when the ad actually has video.
                    VideoController videoController = ((ln) nativeAd.getMediaContent()).a();
                    if (videoController.hasVideoContent()) {
                        videoController.setVideoLifecycleCallbacks(new AdVideoCallback(Act_Slash.this));
                    }
                    // Clearing the placeholder first means that, when a second ad loads, only the
                    // newest ad view remains.
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeAdView);
                }
            }
        });
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        adOptionsBuilder.setStartMuted(true);
        try {
            // The start-muted VideoOptions are wrapped in yn and then in lq, and handed to
            // builder.b.O3. The other lq arguments are passed through as written.
            builder.b.O3(new lq(4, false, -1, false, 1, new yn(adOptionsBuilder.build()), false, 0));
        } catch (RemoteException e1) {
            // If setting the options fails, the error goes to s0_2.k and loading continues without
            // those options.
            s0_2.k("Failed to specify native ad options", e1);
        }

        // Load failures are ignored, so the placeholder keeps whatever it already showed.
        builder.withAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
            }
        });

        final AdLoader adLoader = builder.build();
        fn adRequestBuilder = new fn();
        // One fixed string is added to the d list of the fn request builder, and gn wraps that
        // builder as the request.
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        {
            try {
                // The request is sent through adLoader's fields c, a and b. Either way the method
                // returns right after, and a RemoteException is only passed to s0_2.h.
                adLoader.c.G1(adLoader.a.a(adLoader.b, new gn(adRequestBuilder)));
                return;
            } catch (RemoteException e1) {
                s0_2.h("Failed to load ad.", e1);
                return;
            }
        }

    }

    @Override
    public void onDestroy() {
        try {
            // Releases the last ad that was shown. Any failure is printed, and super.onDestroy
            // still runs.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Both onCreateView overloads only forward to the superclass.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
