/*
 * Shows the app's home screen: nine image tiles that each clear the shared video selection in
 * GlobalClass and then open a video picker or a feature screen, plus a native ad area when a
 * network is available. onCreate builds the layout, sets up the ad area, wires the tiles and sends
 * a media-scan broadcast. loadNativeAd requests an ad whose callback passes it to
 * populateNativeAdView and keeps it in the ad field until a newer ad replaces it or onDestroy
 * frees it. GlobalClass.instance.loadVideos runs at creation, on restart and after a permission
 * result, so the shared video list is rebuilt whenever the screen comes back. Back either opens
 * Act_Slash or just finishes, depending on the network check.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Multi_Select_Video;
import com.draririo.video.converter.motion.avi.format.compressor.Videoreverse.activity.Act_Select_Video;
import com.draririo.video.converter.motion.avi.format.compressor.Videosidebyside.Act_Side_Side;

import java.io.File;
import java.util.Collections;

import helpers.AdVideoCallback;
import helpers.AdAdvertiserBinder;
import helpers.AdBodyViewGetter;
import helpers.AdButtonViewGetter;
import helpers.AdExtraViewsBinder;
import helpers.AdIconBinder;
import helpers.AdMediaBinder;
import helpers.AdPriceViewGetter;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewGetter;
import helpers.AdViewFinder;
import helpers.AdvertiserTextBinder;
import helpers.AdBodyBinder;

import app.storage.NetworkApp;

public class Act_Mainscren extends Activity {
    /**
     * The native ad now on screen, kept so that a newer ad or onDestroy can destroy it. It stays
     * null until the first ad loads.
     */
    public NativeAd ad;
    public ImageButton back, next;
    public ImageView fastTile, joinTile, convertTile, compressTile, slowTile, cropTile, changeSongTile, cutTile, sideBySideTile;
    public final static int def = 0;

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.act_main);
        // Only the ad setup is inside this try. An exception here is swallowed, so the tiles below
        // are still wired even if the ad area fails.
        try {
            RelativeLayout relAds = findViewById(R.id.relAds);

            // Ads are initialized and requested only when NetworkApp reports a connection. The
            // init callback does nothing, and loadNativeAd runs right away without waiting for it
            // to finish.
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                // Offline, the ad container's height is set to 0 to collapse it. This runs before
                // the first layout pass, so changing the params object in place takes effect
                // without a setLayoutParams call.
                ViewGroup.LayoutParams layoutParamsHide = relAds.getLayoutParams();
                layoutParamsHide.height = 0;
            }

        } catch (Exception e) {
        }

        back = (ImageButton) findViewById(R.id.ivBtnBack);
        next = (ImageButton) findViewById(R.id.ivBtnNext);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Select Video Format");

        // The toolbar's back and next buttons have no role on this screen, so they are removed
        // from the layout with GONE.
        back.setVisibility(View.GONE);
        next.setVisibility(View.GONE);

        // Field names do not follow view ids. What ties a tile to a feature is the selectedIndex
        // its listener sets.
        fastTile = (ImageView) findViewById(R.id.imview_5);
        joinTile = (ImageView) findViewById(R.id.imview_6);
        convertTile = (ImageView) findViewById(R.id.imview_4);
        compressTile = (ImageView) findViewById(R.id.imview_2);
        slowTile = (ImageView) findViewById(R.id.imview_3);
        cropTile = (ImageView) findViewById(R.id.imview_1);
        changeSongTile = (ImageView) findViewById(R.id.imview_9);
        cutTile = (ImageView) findViewById(R.id.imview_7);
        sideBySideTile = (ImageView) findViewById(R.id.imview_8);

        // The same reload runs in onRestart and onRequestPermissionsResult, so the list also picks
        // up storage changes or a newly granted permission.
        GlobalClass.instance.loadVideos();
        // This tile and sideBySideTile open other screens without setting selectedIndex. The value left
        // by an earlier tap stays in place.
        joinTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Every tile clears both selectedVideos and selectedVideo before launching, so
                    // the next screen starts with no selection carried over from an earlier visit.
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;
                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Multi_Select_Video.class));

                } catch (Exception e) {
                }
            }
        });

        convertTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Indices 0 to 6 (convert, compress, slow, fast, crop, change song, cut) all
                    // open the same Act_Select_Video screen, so this number is the only thing that
                    // tells these tiles apart there.
                    GlobalClass.selectedIndex=0;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });

        compressTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedIndex=1;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });

        slowTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedIndex=2;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });

        fastTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedIndex=3;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });

        cropTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedIndex=4;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });


        changeSongTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedIndex=5;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });

        cutTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedIndex=6;
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;

                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Select_Video.class));
                } catch (Exception e) {
                }
            }
        });

        sideBySideTile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    GlobalClass.selectedVideos.clear();
                    GlobalClass.instance.selectedVideo = null;
                    Act_Mainscren.this.startActivity(new Intent(Act_Mainscren.this, Act_Side_Side.class));
                } catch (Exception e) {
                }
            }
        });

try {
    // getExternalMediaDirs()[0] is this app's media folder on primary shared storage. The
    // MEDIA_MOUNTED broadcast with a file URI for it asks for that folder to be scanned. Any
    // failure is swallowed, so onCreate still finishes.
    File file = new File(getExternalMediaDirs()[0].getAbsolutePath());
    sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + file.getAbsolutePath())));
    Log.d("Your Video", "Path==" + file.getAbsolutePath());
} catch (Exception e) {
}
    }

    public final void loadNativeAd() {
        // The ad unit id comes from the ads_native string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The load callback can arrive after the screen has been closed or is being
                // recreated. In that case the new ad is destroyed at once instead of being held
                // with no view to show it.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // The previous ad is destroyed before the field is overwritten, so at most one
                // loaded ad is alive at a time.
                if (ad != null) {
                    ad.destroy();
                }
                ad = nativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // The ad view is inflated without a parent. The placeholder is emptied before
                // adding it, so a second load replaces the old ad view rather than stacking a new
                // one beside it.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }).withAdListener(new AdListener() {
            // Load failures are ignored, and the placeholder keeps whatever it already shows.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build();

        // The SDK takes test devices through the request configuration, not the request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        // The request configuration is set before loadAd, so this request already uses it.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("VisibleForTests")
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // The binders receive the ids of views in the inflated ad layout. The get*View calls below
        // call methods on the views they return, so those views must already be registered on
        // nativeAdView by this point.
        AdMediaBinder.bind(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        AdExtraViewsBinder.bind(nativeAdView, R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);


        TextView advertiserView = (TextView) AdViewFinder.find(nativeAdView, R.id.ad_advertiser);
        advertiserView = AdvertiserTextBinder.bind(nativeAd,advertiserView,nativeAdView);

        // Unlike the other assets, the body branch depends on what AdBodyBinder returns rather
        // than on nativeAd.getBody().
        TextView bodyView = AdBodyBinder.bind(nativeAd, advertiserView);

        if (bodyView == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
                ((TextView)AdBodyViewGetter.get(nativeAdView, 0)).setText(nativeAd.getBody());
        }


        // A missing call to action, price, store, rating or advertiser becomes INVISIBLE, which
        // keeps its space in the layout. A missing icon uses GONE and gives its space up.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button)AdButtonViewGetter.get(nativeAdView, 0)).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            // The icon's drawable is read only in this branch, after getIcon() is known to be
            // non-null.
            AdIconBinder.bind((ImageView) nativeAdView.getIconView(),nativeAd.getIcon().getDrawable(),nativeAdView,0);
        }


        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)AdPriceViewGetter.get(nativeAdView, 0)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)AdStoreViewGetter.get(nativeAdView, 0)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // The rating view is cast to RatingBar here, so the layout must supply that type under
            // the star rating id.
            AdStarRatingBinder.bind(nativeAd,(RatingBar) nativeAdView.getStarRatingView(),nativeAdView,0);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdAdvertiserBinder.bind(nativeAd,(TextView) nativeAdView.getAdvertiserView(),nativeAdView,0);
        }

        // setNativeAd is called only after every asset view has been filled or hidden, so the ad
        // is registered with its final view contents.
        nativeAdView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        // A lifecycle callback is attached only when the media has video. Image-only ads need
        // none.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdVideoCallback(this));
        }

    }

    @Override
    public void onResume() {
        getApplicationContext();
        // Memory and native heap use are logged on every resume, before the superclass call.
        GlobalClass.logMemoryUsage();
        GlobalClass.logNativeHeapUsage();
        super.onResume();
    }

    public void onRestart() {
        super.onRestart();
        // On return from another screen, the list is reloaded so it reflects videos created or
        // removed there.
        GlobalClass.instance.loadVideos();
    }


    @Override
    public void onBackPressed() {
        try {
            // This check uses GlobalClass.isNetworkAvailable, while onCreate uses NetworkApp. When
            // online, back opens Act_Slash with clearing flags and finishes this screen.
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                Intent iHome = new Intent(Act_Mainscren.this, Act_Slash.class);
                iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                iHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iHome);
                finish();
            } else {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1001);
                finish();
            }

        } catch (Exception e) {
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloading after any permission result lets the list fill once storage access is granted.
        GlobalClass.instance.loadVideos();
    }


    @Override
    public void onDestroy() {
        try {
            // Destroying the ad here frees it once the screen ends. An exception is only printed,
            // so super.onDestroy still runs.
            if (ad != null)
                ad.destroy();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onDestroy();

    }

}
