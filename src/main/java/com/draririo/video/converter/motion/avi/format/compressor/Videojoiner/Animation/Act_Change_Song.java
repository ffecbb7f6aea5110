package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.storage.FileUtils;
import ffmpeg.FfmpegExecutor;
import helpers.NativeAdLoader;
import ui.songedit.ChangeSongAdCallback;

/**
 * Puts a song on the video at GlobalClass.lastDirectory. The song comes trimmed from Act_Song and
 * is played, and saved, at the speed chosen in the bottom sheet. Saving first writes the song at
 * that speed as AAC; AudioMixCallback then lays it over the video and opens Act_Share.
 */
@SuppressLint("NewApi")
public class Act_Change_Song extends Activity {

    /** Index of the speed chosen when the screen opens (1x). */
    public static int DEFAULT_INDEX = 1;
    public static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};
    public static final String[] SPEED_LABELS = {"0.5x", "1x", "1.5x", "2x"};

    public GlobalClass appState;
    public float speed = SPEEDS[DEFAULT_INDEX];
    public float clipLength;
    public String songPath, changePath, mergePath, outputPath;
    public String[] tempName;
    public File audioFile;
    public VideoView videoView;
    public TextView songName;
    public ImageButton nextButton;
    public LottieAnimationView loaderView;
    public PlaybackController playback = new PlaybackController();

    public static class MediaScanClient {
        public MediaScanClient(Context context, File file) {
            new FileUtils.MediaScanClient(context, file);
        }
    }

    /** Plays the video, muted, with the chosen song at the chosen speed. */
    public class PlaybackController {
        public boolean paused = true;
        public MediaPlayer songPlayer;

        public void play() {
            pause();
            videoView.seekTo(0);
            videoView.start();
            if (songPath != null) {
                songPlayer = MediaPlayer.create(Act_Change_Song.this, Uri.fromFile(new File(songPath)));
            }
            if (songPlayer != null) {
                songPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                songPlayer.start();
            }
            paused = false;
        }

        public void pause() {
            videoView.pause();
            if (songPlayer != null) {
                songPlayer.release();
                songPlayer = null;
            }
            paused = true;
        }
    }

    public class DurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Act_Change_Song activity = Act_Change_Song.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(SPEED_LABELS[position]);
            holder.itemView.setBackgroundColor(SPEEDS[position] == speed ? 0x333F51B5 : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new SpeedOptionClickListener(this, SPEEDS[position]));
        }

        @Override
        public int getItemCount() {
            return SPEEDS.length;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_song);
        appState = GlobalClass.instance;
        appState.speed = speed;
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.song_change_title);
        findViewById(R.id.ivBtnBack).setOnClickListener(v -> finish());
        nextButton = findViewById(R.id.ivBtnNext);
        nextButton.setOnClickListener(v -> saveVideo());
        loaderView = findViewById(R.id.download_loader_view);
        songName = findViewById(R.id.tv_song_name);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(GlobalClass.lastDirectory);
        // The saved video carries only the song, so the preview is muted.
        videoView.setOnPreparedListener(mp -> mp.setVolume(0f, 0f));
        videoView.setOnClickListener(v -> {
            if (playback.paused) {
                playback.play();
            } else {
                playback.pause();
            }
        });
        findViewById(R.id.btn_choose_song).setOnClickListener(v -> {
            playback.pause();
            startActivityForResult(new Intent(this, Act_Song.class), 1);
        });
        RecyclerView speedList = findViewById(R.id.rv_speed);
        speedList.setLayoutManager(new LinearLayoutManager(this));
        speedList.setAdapter(new DurationAdapter());
        BottomSheetBehavior.from(findViewById(R.id.bottom_sheet)).addBottomSheetCallback(new SongSheetCallback(this));

        NativeAdLoader.load(this, new ChangeSongAdCallback(this));
    }

    /** Act_Song hands the trimmed song over through GlobalClass.instance.trimmedSong. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && appState.trimmedSong != null) {
            songPath = appState.trimmedSong.label;
            songName.setText(new File(songPath).getName());
        }
    }

    /**
     * Writes the song at the chosen speed (atempo keeps the pitch; 0.5 to 2 is within its range)
     * as AAC next to FileUtils.tempAudioFile; AudioMixCallback does the rest.
     */
    public void saveVideo() {
        playback.pause();
        nextButton.setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.lin_progressview)).setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.saveloading);
        loaderView.setRepeatCount(-1);
        loaderView.playAnimation();
        outputPath = new File(FileUtils.appDir, "ChangeSong_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss",
                Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();
        audioFile = new File(FileUtils.tempAudioFile.getPath() + ".aac");
        String audioPath = audioFile.getAbsolutePath();
        FfmpegExecutor.execute("-y -i " + songPath + " -vn -filter:a atempo=" + speed + " -c:a aac " + audioPath, 0L,
                new AudioMixCallback(this, audioPath));
    }

    @Override
    protected void onDestroy() {
        playback.pause();
        super.onDestroy();
    }
}
