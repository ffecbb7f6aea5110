/*
 * Lets the user mark a slice of a video and write a new MP4 in which that slice plays slower,
 * using FFmpeg through RxFFmpeg. onCreate reads the source path from the launching intent, then
 * sets up the video view, the speed spinner, the audio checkbox and the save button. saveVideo
 * turns the spinner choice, the bounds in range and the checkbox into one argument list and runs
 * it in the background. On success it scans the new file, opens the share screen and finishes this
 * one. PlaybackHandler keeps the seek bar's position marker in step with playback and stops at the
 * slice's right edge; a native ad fills a placeholder when the network is up.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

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
import ui.ActivityLauncher;
import app.compress.ui.AdState;
import app.compress.ui.SlowVideoAdCallback;
import app.compress.ui.SlowVideoCompletionListener;
import app.compress.ui.SlowVideoErrorListener;
import app.compress.ui.SlowVideoSpinnerAdapter;
import app.compress.ui.SlowVideoTouchListener;
import app.storage.FileUtils;
import app.storage.NetworkApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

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
import model.TimeRange;

@SuppressLint("NewApi")
public class Act_Slow_Video extends Activity implements View.OnClickListener {

    public VideoView videoView;
    /**
     * Every pause path in this class sets this to false and shows playButton again, so the flag
     * and the button stay in step.
     */
    public Boolean playing = false;
    public Button playButton;
    public TextView leftPointer, rightPointer;
    public VideoSliceSeekBar seekBar;
    public Bundle extras;
    /**
     * videoName and videoPath come from the intent extras in onCreate; sourcePath and outputPath
     * are set only when saveVideo runs.
     */
    public String videoName, videoPath, outputPath, sourcePath;
    /**
     * Created in onCreate, acquired in onResume and released in onPause, so it is held only while
     * the screen is in the foreground.
     */
    public PowerManager.WakeLock wakeLock;
    public CheckBox audioCheckBox;
    public Spinner speedSpinner;
    /**
     * saveVideo divides start and end by 1000 to get the whole seconds it passes to FFmpeg, so
     * they are read as milliseconds.
     */
    public TimeRange range = new TimeRange();
    public ArrayList<String> speedOptions;
    public ImageButton backButton, nextButton;
    /**
     * Kept from onCreateOptionsMenu so onOptionsItemSelected can remove the next action once a
     * save has started.
     */
    public Menu menu;
    public TextView titleView;
    /**
     * The ad now on screen; a newer ad destroys it on load, and onDestroy destroys the last one.
     */
    public NativeAd nativeAd;
    public LottieAnimationView loaderView;
    /**
     * saveVideo swaps these: progressLayout shows the loader and seekBarLayout is hidden, and
     * onError swaps them back.
     */
    public LinearLayout progressLayout, seekBarLayout;

    public PlaybackHandler playbackHandler = new PlaybackHandler();

    public Act_Slow_Video() {
        new Handler();
    }

    /**
     * Formats milliseconds as h:m:ss. Seconds are always padded to two digits, but hours and
     * minutes are padded only when padHoursMinutes is true. For example, 3723000 gives
     * "01:02:03" with padHoursMinutes and "1:2:03" without.
     */
    public static String formatTime(int millis, boolean padHoursMinutes){
        return  ((millis/3600000 < 10 && padHoursMinutes ? "0" : "") + millis / 3600000) + ":" + ((millis / 60000 % 60 < 10 && padHoursMinutes ? "0" : "") + millis / 60000 % 60) + ":" + ((millis % 60000 / 1000 < 10 ? "0" : "") + millis % 60000 / 1000);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Each message moves the seek bar's marker to the current playback time. While the video still
     * plays inside the slice, progressTask is reposted after 50 ms. Otherwise playback is stopped
     * at the slice's end and the seek bar is reset.
     */
    public class PlaybackHandler extends Handler {
        public boolean pending = false;
        public Runnable progressTask = new SlowVideoProgressRunnable(this, Act_Slow_Video.this);

        @Override
        public void handleMessage(Message message) {
            // Cleared as soon as a message is handled, before any repost.
            this.pending = false;
            seekBar.setPlaybackPosition(videoView.getCurrentPosition());
            // With a right edge of 8000 ms, a position of 7980 ms posts another check 50 ms later,
            // while 8010 ms falls through and pauses.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < seekBar.getRightProgress()) {
                this.postDelayed(progressTask, 50L);
            } else {
                // If playback has already stopped on its own there is nothing to pause, but the
                // seek bar below is still reset.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setVisibility(View.VISIBLE);
                }
                // Slice editing is enabled again and the playback marker is removed, so the
                // handles can be dragged once playback stops.
                seekBar.setSliceBlocked(false);
                seekBar.clearPlaybackPosition();
            }
        }
    }

    /**
     * Puts the screen into its saving state, then builds and runs the command. Only onError undoes
     * the UI change; success finishes the activity. A null spinner selection skips all the FFmpeg
     * work and only shows a toast, although the screen stays in its saving state.
     */
    public final void saveVideo() {
        titleView.setText("Save Video");
        nextButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.playAnimation();
        loaderView.setRepeatCount(-1);
        sourcePath = videoPath;
        // The English locale keeps the month abbreviation the same whatever the device language.
        // Two saves in the same second get the same path, and -y lets FFmpeg overwrite the earlier
        // file.
        outputPath = new File(FileUtils.appDir, "SlowMotion_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        String speed = (String) speedSpinner.getSelectedItem();
        float factor;
        // factor becomes the setpts multiplier. For "4X" the float prints as 4.0, giving
        // setpts=4.0*PTS, so every frame's timestamp is multiplied by four and the slice lasts
        // four times as long.
        if (speed != null) {
            if (speed.equalsIgnoreCase("2X")) {
                factor=2f;
            }
            else if (speed.equalsIgnoreCase("3X")) {
                factor=3f;
            } else if (speed.equalsIgnoreCase("4X")) {
                factor=4f;
            } else if (speed.equalsIgnoreCase("5X")) {
                factor=5f;
            } else if (speed.equalsIgnoreCase("6X")) {
                factor=6f;
            } else if (speed.equalsIgnoreCase("7X")) {
                factor=7f;
            } else if (speed.equalsIgnoreCase("8X")) {
                factor=8f;
            } else if (speed.equalsIgnoreCase("9X")) {
                factor=9f;
            } else if (speed.equalsIgnoreCase("10X")) {
                factor=10f;
            } else {
                // A label outside 2X to 10X gives 1, which leaves the video timing unchanged.
                factor=1f;
            }
            // Bounds and duration are compared as strings of whole seconds. The duration is
            // truncated: a 12800 ms video gives "12", and an end of 12400 ms also gives "12", so
            // that slice counts as running to the end.
            String left_pointer = "" + (range.start / 1000);
            String right_pointer = "" + (range.end / 1000);
            String duration = "" + (videoView.getDuration() / 1000);
            String atempoFilter;
            // The product of the chain's atempo values is 1/speed, so the sound keeps pace with the
            // picture; one atempo takes 0.5 to 2, so 3X is atempo=0.5,atempo=0.6666667 (1/3).
            // Unchecked audio leaves this empty.
            if (audioCheckBox.isChecked()) {
                if (speed.equalsIgnoreCase("2X")) {
                    atempoFilter="atempo=0.5";
                }
                else if (speed.equalsIgnoreCase("3X")) {
                    atempoFilter= "atempo=0.5,atempo=0.6666667";
                } else if (speed.equalsIgnoreCase("4X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5";
                } else if (speed.equalsIgnoreCase("5X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5,atempo=0.8";
                } else if (speed.equalsIgnoreCase("6X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5,atempo=0.6666667";
                } else if (speed.equalsIgnoreCase("7X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5,atempo=0.5714286";
                } else if (speed.equalsIgnoreCase("8X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5,atempo=0.5";
                } else if (speed.equalsIgnoreCase("9X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5,atempo=0.5,atempo=0.8888889";
                } else if (speed.equalsIgnoreCase("10X")) {
                    atempoFilter= "atempo=0.5,atempo=0.5,atempo=0.5,atempo=0.8";
                } else {
                    atempoFilter= "";
                }
            }
            else {
                atempoFilter= "";
            }

            Float.parseFloat(duration);
            String CMD="";
            // keep the audio track, slowed down with atempo
            if (audioCheckBox.isChecked()) {
                // The graph depends on where the slice lies. A start of "0" with an end equal to
                // the duration slows the whole file with plain -filter options. A start of "0"
                // alone splits the file in two and slows the first piece. An end at the duration
                // slows the second piece. Any other slice splits the file in three and slows the
                // middle. Each piece is rebased with setpts/asetpts=PTS-STARTPTS so concat can
                // join them. In the middle case the audio is joined in two concat steps, through
                // [a4].
                if (left_pointer.equals("0")){
                    if (right_pointer.equals(duration)){
                        // the whole video is slowed down
                        CMD = "-y -ss "+left_pointer+" -i "+sourcePath
                                +" -filter:v setpts="+factor+"*PTS -filter:a "+atempoFilter+" -r 15 -b:v 2500k -strict experimental "+outputPath;
                    }else {// slice starts at the beginning
                        // Example: right_pointer "5" at 4X takes seconds 0 to 5 as [v1] and
                        // stretches them to 20 s. atrim 0:5 goes through atempo=0.5,atempo=0.5,
                        // which also gives 20 s. The rest of the video and audio follows
                        // unchanged.
                        CMD="-y -i "+sourcePath +" -filter_complex [0:v]trim=0:"+right_pointer+",setpts=PTS-STARTPTS[v1];[0:v]trim=start="+right_pointer+",setpts=PTS-STARTPTS[v2];[v1]setpts=PTS*"+factor+"[slowv];[slowv][v2]concat=n=2:v=1[out1];[0:a]atrim=0:"+right_pointer+",asetpts=PTS-STARTPTS[a1];[0:a]atrim=start="+right_pointer+",asetpts=PTS-STARTPTS[a2];[a1]"+atempoFilter+"[slowa];[slowa][a2]concat=v=0:a=1[out2] -map [out1] -map [out2] -r 15 -b:v 2500k -strict experimental "+outputPath;
                    }
                }else if (right_pointer.equals(duration)){
                    // slice runs to the end
                    CMD="-y -i "+sourcePath +" -filter_complex [0:v]trim=0:"+left_pointer+",setpts=PTS-STARTPTS[v1];[0:v]trim=start="+left_pointer+",setpts=PTS-STARTPTS[v2];[v2]setpts=PTS*"+factor+"[slowv];[v1][slowv]concat=n=2:v=1[out1];[0:a]atrim=0:"+left_pointer+",asetpts=PTS-STARTPTS[a1];[0:a]atrim=start="+left_pointer+",asetpts=PTS-STARTPTS[a2];[a2]"+atempoFilter+"[slowa];[a1][slowa]concat=v=0:a=1[out2] -map [out1] -map [out2] -r 15 -b:v 2500k -strict experimental "+outputPath;
                }else {
                    // slice in the middle
                    CMD= "-y -i "+sourcePath +" -filter_complex [0:v]trim=0:"+left_pointer+",setpts=PTS-STARTPTS[v1];[0:v]trim="+left_pointer+":"+right_pointer+",setpts=PTS-STARTPTS[v2];[0:v]trim=start="+right_pointer+",setpts=PTS-STARTPTS[v3];[v2]setpts=PTS*"+factor+"[slowv];[v1][slowv][v3]concat=n=3:v=1[out1];[0:a]atrim=0:"+left_pointer+",asetpts=PTS-STARTPTS[a1];[0:a]atrim="+left_pointer+":"+right_pointer+",asetpts=PTS-STARTPTS[a2];[0:a]atrim=start="+right_pointer+",asetpts=PTS-STARTPTS[a3];[a2]"+atempoFilter+"[slowa];[a1][slowa]concat=v=0:a=1[a4];[a4][a3]concat=v=0:a=1[out2] -map [out1] -map [out2] -r 15 -b:v 2500k -strict experimental "+outputPath;
                }

            }
            else {// without audio

                // -an drops the audio stream entirely, so only video filters appear in these
                // graphs, and video is encoded as mpeg4 at 2500k.
                if (left_pointer.equals("0")){
                    if (right_pointer.equals(duration)){
                        // The whole file is slowed with a single -filter:v; with no slice to join,
                        // no filter_complex is needed.
                        CMD  = "-y -ss "+left_pointer+" -i "+ sourcePath +"" +
                                " -filter:v setpts="+factor+"*PTS " +
                                "-an -r 15 -ab 128k -vcodec mpeg4 -b:v 2500k -sample_fmt s16 -strict experimental "+outputPath;
                    }else  {// slice starts at the beginning
                        // The same video graph as the audio case; only the single [out] label is
                        // mapped.
                        CMD = "-y -i "+sourcePath +" -filter_complex [0:v]trim=0:"+right_pointer+",setpts=PTS-STARTPTS[v1];[0:v]trim=start="+right_pointer+",setpts=PTS-STARTPTS[v2];[v1]setpts=PTS*"+factor+"[slowv];[slowv][v2]concat=n=2:v=1[out] -map [out] -an -r 15 -ab 128k -vcodec mpeg4 -b:v 2500k -sample_fmt s16 -strict experimental "+outputPath;
                    }
                }else if (right_pointer.equals(duration)){
                    // slice runs to the end
                    CMD= "-y -i "+sourcePath +" -filter_complex [0:v]trim=0:"+left_pointer+",setpts=PTS-STARTPTS[v1];[0:v]trim=start="+left_pointer+",setpts=PTS-STARTPTS[v2];[v2]setpts=PTS*"+factor+"[slowv];[v1][slowv]concat=n=2:v=1[out] -map [out] -an -r 15 -ab 128k -vcodec mpeg4 -b:v 2500k -sample_fmt s16 -strict experimental "+outputPath;
                }else {
                    // slice in the middle
                    CMD= "-y -i "+sourcePath +" -filter_complex [0:v]trim=0:"+left_pointer+",setpts=PTS-STARTPTS[v1];[0:v]trim="+left_pointer+":"+right_pointer+",setpts=PTS-STARTPTS[v2];[0:v]trim=start="+right_pointer+",setpts=PTS-STARTPTS[v3];[v2]setpts=PTS*"+factor+"[slowv];[v1][slowv][v3]concat=n=3:v=1[out] -map [out] -an -r 15 -ab 128k -vcodec mpeg4 -b:v 2500k -sample_fmt s16 -strict experimental "+outputPath;
                }
            }

            // Only a request to the runtime to collect garbage before the encoder starts.
            System.gc();
            String[] commandArgs;
            // Example: "-i /a/My Clip.mp4" becomes "-i %SOURCE%" before the split, and that one
            // element then gets the full path back. Without this, the path would be split into
            // "/a/My" and "Clip.mp4".
            if (sourcePath != null && sourcePath.contains(" ")) {
                // keep a source path with spaces as one argument
                commandArgs = CMD.replace(sourcePath, "%SOURCE%").split(" ");
                for (int index = 0; index < commandArgs.length; index++) {
                    commandArgs[index] = commandArgs[index].replace("%SOURCE%", sourcePath);
                }
            } else {
                // The filter graphs are written without spaces, so each one stays a single
                // argument when split on spaces.
                commandArgs = CMD.split(" ");
            }
            // The command runs asynchronously. onFinish opens the result and onError gives save
            // back; progress and cancel are ignored.
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandArgs).subscribe(new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                    // The temp and merge folders are rescanned. The new file is announced both
                    // through a scanner connection and through the scan broadcast, so galleries
                    // can list it.
                    FileUtils.rescanTempDir(Act_Slow_Video.this);
                    FileUtils.rescanMergeDir(Act_Slow_Video.this);
                    new ScanConnection(Act_Slow_Video.this.getApplicationContext(), new File(Act_Slow_Video.this.outputPath));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(Act_Slow_Video.this.outputPath)));
                    Act_Slow_Video.this.sendBroadcast(intent);
                    Intent shareIntent = new Intent(Act_Slow_Video.this, Act_Share.class);
                    // The share screen receives the output path as EXTRA_TEXT.
                    shareIntent.putExtra("android.intent.extra.TEXT", Act_Slow_Video.this.outputPath);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ActivityLauncher.launch(Act_Slow_Video.this.loaderView, shareIntent);
                    // Finishing removes this screen from the back stack, so back from the share
                    // screen doesn't return to a screen stuck in its saving state.
                    Act_Slow_Video.this.finish();
                }

                @Override
                public void onProgress(int i, long j) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(String message) {
                    // A failed run puts the screen back as it was before save, so the user can try again.
                    loaderView.cancelAnimation();
                    progressLayout.setVisibility(View.GONE);
                    seekBarLayout.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    titleView.setText(R.string.slowportionvideo);
                    Toast.makeText(getApplicationContext(), R.string.write_error, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Reached only when the spinner has no selection.
            Toast.makeText(getApplicationContext(), "please select Speed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Connects as soon as it is built, scans its one file once connected, and disconnects when the
     * scan completes. The caller keeps no reference, so the connection callbacks are what drive
     * its whole life.
     */
    public static final class ScanConnection implements MediaScannerConnection.MediaScannerConnectionClient {
        public MediaScannerConnection connection;
        public String path;

        public ScanConnection(Context context, File file) {
            this.path = file.getAbsolutePath();
            this.connection = new MediaScannerConnection(context, this);
            this.connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            this.connection.scanFile(this.path, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.connection.disconnect();
        }
    }

    /**
     * Builds a loader for the ad unit in resources. When an ad arrives, it fills each asset view,
     * hiding any view whose asset is missing, and places the ad view in fl_adplaceholder. Video
     * ads are asked to start muted. Load failures are ignored, so the placeholder keeps whatever
     * it held.
     */
    public final void loadNativeAd() {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the activity has started closing, or during a
                // configuration change, is destroyed at once instead of being attached to views
                // that are going away.
                if (Act_Slow_Video.this.isDestroyed() || Act_Slow_Video.this.isFinishing() || Act_Slow_Video.this.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // The earlier ad is destroyed before being replaced, so only one ad is held at a
                // time.
                NativeAd previousAd = Act_Slow_Video.this.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                Act_Slow_Video.this.nativeAd = nativeAd;
                FrameLayout frameLayout = (FrameLayout) Act_Slow_Video.this.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) Act_Slow_Video.this.getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                Act_Slow_Video act_Slow_Video = Act_Slow_Video.this;
                Objects.requireNonNull(act_Slow_Video);
                AdMediaBinder.bind(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                AdExtraViewsBinder.bind(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdBodyBinder.bind(nativeAd, AdvertiserTextBinder.bind(nativeAd, (TextView) AdViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
                    // INVISIBLE hides the view but keeps its space, so the card's layout doesn't
                    // shift.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdBodyViewGetter.get(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) AdButtonViewGetter.get(adView, 0)).setText(nativeAd.getCallToAction());
                }
                vy nativeAdImpl = (vy) nativeAd;
                if (nativeAdImpl.c == null) {
                    // Unlike the other assets, a missing icon uses GONE, so its space collapses.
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
                // Registered only after every asset view has been filled in.
                adView.setNativeAd(nativeAd);
                VideoController videoController = ((ln) nativeAd.getMediaContent()).a();
                // Video lifecycle callbacks are attached only when the ad's media actually has
                // video.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new SlowVideoAdCallback(act_Slow_Video));
                }
                // Clearing first leaves only the newest ad in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        // These options are what make video ads start with sound off.
        adOptionsBuilder.setStartMuted(true);
        VideoOptions adOptions = adOptionsBuilder.build();
        // If passing the muted video options fails, the error is logged and the load still goes
        // ahead.
        try {
            adLoaderBuilder.b.O3(new lq(4, false, -1, false, 1, new yn(adOptions), false, 0));
        } catch (RemoteException e) {
            app.logging.s0_2.k("Failed to specify native ad options", e);
        }
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        AdLoader adLoader = adLoaderBuilder.build();
        // Create a new request builder
        fn _adRequestBuilder = new fn();
        _adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gn adRequestParams =  new gn(_adRequestBuilder);
        // A failed request is only logged; the screen works without an ad.
        try {
            adLoader.c.G1(adLoader.a.a(adLoader.b, adRequestParams));
        } catch (RemoteException e2) {
            app.logging.s0_2.h("Failed to load ad.", e2);
        }
    }

    @Override
    public void onResume() {
        // Paired with the release in onPause; the lock is acquired without a timeout.
        this.wakeLock.acquire();
        AdState.shown = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        this.wakeLock.release();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playing = false;
            this.playButton.setVisibility(View.VISIBLE);
        }
        androidx.appcompat.app.AlertDialog.Builder create = new androidx.appcompat.app.AlertDialog.Builder(this);

        create.setTitle("Lost saving data..!");
        create.setMessage("Are you sure you want to go back screen?.");
        // Cancelable, so tapping outside the dialog or pressing back again keeps the screen open.
        create.setCancelable(true);
        create.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                Act_Slow_Video.this.finish();
            }
        });
        create.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        create.create().show();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_slow_fast);
        // Paired with clearFlags in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen may dim but stays on while the lock is held.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        this.extras = getIntent().getExtras();
        this.videoName = this.extras.getString("VideoName");
        this.videoPath = this.extras.getString("VideoPath");
        ((Button) findViewById(R.id.btn_edit)).setOnClickListener(this);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.playButton = (Button) this.findViewById(R.id.btn_play);
        this.leftPointer = (TextView) this.findViewById(R.id.left_pointer);
        this.rightPointer = (TextView) this.findViewById(R.id.right_pointer);
        this.seekBar = (VideoSliceSeekBar) this.findViewById(R.id.seek_bar);
        this.audioCheckBox = (CheckBox) this.findViewById(R.id.cb_audio);
        speedSpinner = (Spinner) this.findViewById(R.id.spinner);
        speedOptions = new ArrayList<>();
        speedOptions.add("2X");
        speedOptions.add("3X");
        speedOptions.add("4X");
        speedOptions.add("5X");
        speedOptions.add("6X");
        speedOptions.add("7X");
        speedOptions.add("8X");
        speedOptions.add("9X");
        speedOptions.add("10X");
        ArrayAdapter<String> dataAdapter=new SlowVideoSpinnerAdapter(Act_Slow_Video.this,this,R.layout.slow_spinneritem,speedOptions);
        dataAdapter.setDropDownViewResource(R.layout.slow_spinneritem);
        speedSpinner.setAdapter(dataAdapter);
        // Index 2 is "4X" in the list above, so saving without touching the spinner slows the
        // slice four times.
        speedSpinner.setSelection(2);
        videoView.setVideoPath(this.videoPath);
        this.videoView.seekTo(100);
        this.videoView.setOnErrorListener(new SlowVideoErrorListener(this));
        this.videoView.setOnCompletionListener(new SlowVideoCompletionListener(this));
        this.videoView.setOnTouchListener(new SlowVideoTouchListener(this));
        videoView.setOnPreparedListener(new SlowVideoPreparedListener(this));
        formatTime(this.videoView.getDuration(), true);
        backButton = (ImageButton) findViewById(R.id.ivBtnBack);
        nextButton = (ImageButton) findViewById(R.id.ivBtnNext);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.slowportionvideo));
        // The toolbar's back button is hidden, so leaving goes through onBackPressed and its
        // confirmation.
        backButton.setVisibility(View.GONE);
        nextButton.setImageResource(R.drawable.savedoneprs);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is paused before saving, so the preview doesn't keep running during
                // encoding.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setVisibility(View.VISIBLE);
                }
                saveVideo();
            }
        });

        loaderView = (LottieAnimationView) findViewById(R.id.download_loader_view);

        progressLayout = (LinearLayout) findViewById(R.id.lin_progressview);
        seekBarLayout = (LinearLayout) findViewById(R.id.liniarseekbar);
        // Hidden until saveVideo shows it.
        progressLayout.setVisibility(View.GONE);

        // Ad setup runs only when the network is available; otherwise the ad area's height is set
        // to 0. Any exception here is caught, so ad problems can't stop the screen from opening.
        try {
            RelativeLayout rel_adView = (RelativeLayout) findViewById(R.id.relAds);
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                // Called right after initialize starts, without waiting for the completion
                // callback.
                loadNativeAd();
            } else {
                rel_adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_convert, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                this.playing = false;
                this.playButton.setVisibility(View.VISIBLE);
            }
            // Removing the item stops a second tap from starting another save.
            this.menu.removeItem(R.id.action_next);
            saveVideo();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Undoes the flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // Exceptions from destroying the ad are only printed, so super.onDestroy always runs.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Playback is paused, then the cut screen opens with the same path and name; this
            // activity stays underneath it.
            case R.id.btn_edit:
                if (this.videoView.isPlaying()) {
                    this.videoView.pause();
                    this.playing = false;
                    this.playButton.setVisibility(View.VISIBLE);
                }
                Intent intent = new Intent(this, Act_Cut.class);
                intent.putExtra("VideoPath", videoPath);
                intent.putExtra("VideoName", videoName);
                startActivity(intent);
                return;
            default:
                return;
        }
    }
}
