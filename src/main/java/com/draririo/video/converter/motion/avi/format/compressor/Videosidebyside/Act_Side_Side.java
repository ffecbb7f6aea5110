package com.draririo.video.converter.motion.avi.format.compressor.Videosidebyside;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.SideBySideAdListener;
import app.logging.s0_2;
import app.storage.FileUtils;
import app.storage.FolderAdapter;
import app.storage.FolderImageAdapter;
import app.storage.NetworkApp;
import ffmpeg.FfmpegCallback;
import ffmpeg.FfmpegExecutor;
import g5.b_2;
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
import helpers.AdViewFinder;
import helpers.AdvertiserTextBinder;
import u4.c_2;
import u4.o_2;
import ui.ActivityLauncher;
import x5.fn;
import x5.gn;
import x5.ln;
import x5.lq;
import x5.vy;
import x5.yn;

/**
 * Two videos side by side. The folders and videos are picked as in the join picker, into
 * GlobalClass.selectedVideos; save needs exactly two picks. ffmpeg scales the second video to the
 * first one's height, sets them side by side and keeps the first one's sound, if it has any.
 */
public class Act_Side_Side extends Activity {
    public FolderAdapter albumAdapter;
    public FolderImageAdapter imageAdapter;
    public LottieAnimationView loaderView;
    public b_2 nativeAd;
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_side_side);
        try {
            RelativeLayout relAds = findViewById(R.id.relAds);
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                u4.l_2.b((Context) this, new y4.c_2() {
                    @Override
                    public void a(y4.b_2 initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                relAds.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        findViewById(R.id.ivBtnBack).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.side_by_side);
        findViewById(R.id.ivBtnNext).setOnClickListener(v -> saveVideo());
        loaderView = findViewById(R.id.download_loader_view_album);

        albumAdapter = new FolderAdapter(this);
        imageAdapter = new FolderImageAdapter(this);
        RecyclerView albumList = findViewById(R.id.rvAlbum);
        albumList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        albumList.setAdapter(albumAdapter);
        RecyclerView imageList = findViewById(R.id.rvImageAlbum);
        imageList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        imageList.setAdapter(imageAdapter);
        albumAdapter.itemClickListener = (view, item) -> imageAdapter.notifyDataSetChanged();
    }

    public void saveVideo() {
        if (GlobalClass.selectedVideos.size() != 2) {
            Toast.makeText(this, R.string.side_pick_two, Toast.LENGTH_LONG).show();
            return;
        }
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        findViewById(R.id.lin_progressview).setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.playAnimation();
        loaderView.setRepeatCount(-1);
        outputPath = new File(FileUtils.appDir, "SideBySide_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        // The command is split on spaces, so no part of it may hold one. scale2ref gives the second
        // video the first one's height (ih) and keeps its aspect ratio at an even width.
        String command = "-y -i " + GlobalClass.selectedVideos.get(0).imagePath + " -i " + GlobalClass.selectedVideos.get(1).imagePath
                + " -filter_complex [1:v][0:v]scale2ref=w=trunc(oh*mdar/2)*2:h=ih[right][left];[left][right]hstack[v]"
                + " -map [v] -map 0:a? -c:v libx264 -preset ultrafast -c:a aac " + outputPath;
        FfmpegExecutor.execute(command, 0L, new FfmpegCallback() {
            public void onProgress(float progress) {
            }

            public void onFailure() {
                finish();
            }

            public void onSuccess() {
                FileUtils.rescanTempDir(Act_Side_Side.this);
                FileUtils.rescanMergeDir(Act_Side_Side.this);
                new FileUtils.MediaScanClient(getApplicationContext(), new File(outputPath));
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(outputPath))));
                Intent intent = new Intent(Act_Side_Side.this, Act_Share.class);
                intent.putExtra("android.intent.extra.TEXT", outputPath);
                // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
                intent.addFlags(335544320);
                ActivityLauncher.launch(loaderView, intent);
                finish();
            }
        });
    }

    /**
     * Loads one native ad into fl_adplaceholder, as Act_Slash does.
     */
    public final void loadNativeAd() {
        c_2.a_2 builder = new c_2.a_2(this, getResources().getString(R.string.ads_native));
        builder.b(new b_2.c_2() {
            @Override
            public void a(b_2 ad) {
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    ad.a();
                    return;
                }
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = ad;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                AdMediaBinder.bind(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                AdExtraViewsBinder.bind(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdBodyBinder.bind(ad, AdvertiserTextBinder.bind(ad, (TextView) AdViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdBodyViewGetter.get(adView, 0)).setText(ad.c());
                }
                if (ad.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) AdButtonViewGetter.get(adView, 0)).setText(ad.d());
                }
                if (((vy) ad).c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    AdIconBinder.bind((ImageView) adView.getIconView(), ((vy) ad).c.b, adView, 0);
                }
                if (ad.g() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdPriceViewGetter.get(adView, 0)).setText(ad.g());
                }
                if (ad.i() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdStoreViewGetter.get(adView, 0)).setText(ad.i());
                }
                if (ad.h() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    AdStarRatingBinder.bind(ad, (RatingBar) adView.getStarRatingView(), adView, 0);
                }
                if (ad.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    AdAdvertiserBinder.bind(ad, (TextView) adView.getAdvertiserView(), adView, 0);
                }
                adView.setNativeAd(ad);
                com.google.android.gms.ads.d_2 videoController = ((ln) ad.f()).a();
                if (videoController.a()) {
                    videoController.b(new SideBySideAdListener(Act_Side_Side.this));
                }
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        o_2.a_2 adOptionsBuilder = new o_2.a_2();
        adOptionsBuilder.a = true;
        try {
            builder.b.O3(new lq(4, false, -1, false, 1, new yn(new o_2(adOptionsBuilder)), false, 0));
        } catch (RemoteException e) {
            s0_2.k("Failed to specify native ad options", e);
        }
        builder.c(new u4.b_2() {
            @Override
            public final void c(u4.j_2 adError) {
            }
        });
        c_2 adLoader = builder.a();
        fn adRequestBuilder = new fn();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        try {
            adLoader.c.G1(adLoader.a.a(adLoader.b, new gn(adRequestBuilder)));
        } catch (RemoteException e) {
            s0_2.h("Failed to load ad.", e);
        }
    }

    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }
        super.onDestroy();
    }
}
