package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.banner.BannerView;
import app.audio.SoundFile;
import app.storage.FileInfo;
import app.storage.FileUtils;
import app.storage.NetworkApp;
import ui.songedit.BannerAdListener;
import ui.songedit.InitBannerAdRunnable;
import ui.songedit.ProgressDialogListener;
import ui.songedit.SaveAudioClickListener;
import ui.songedit.SaveAudioThread;
import ui.songedit.ShowDeviceModeClickListener;
import ui.songedit.SongCancelListener;
import ui.songedit.SongLoaderThread;

/**
 * Lists the device's songs; a tapped song is decoded into a waveform whose start and end markers
 * the user drags and plays. Saving writes that part to a new file and returns it (RESULT_OK and
 * GlobalClass.instance.trimmedSong) to Act_Change_Song.
 */
public class Act_Song extends Activity implements WaveformView.WaveformListener {

    public static class Song {
        public long id;
        public String title;
        public String path;
        public long duration;
    }

    public List<Song> songs = new ArrayList<>();
    public Song selectedSong;
    public long songId;
    public boolean hasSelection;
    public BannerView adView;
    public ViewGroup adContainer;
    public ProgressDialog progressDialog;
    public long lastProgressUpdate;
    public boolean keepLoading;
    public View editLayout, previewLayout;
    public Button saveButton;
    public TextView selectionText;
    public FileInfo audioItem = new FileInfo();
    public SoundFile soundFile;
    public File songFile;
    public Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public WaveformView waveformView;
    public float density;
    public int maxPos, lastDisplayedStart, lastDisplayedEnd, offset, offsetGoal, flingVelocity, startPos, endPos;
    public boolean touchDragging, playing;
    /** The marker a drag moves: 0 start, 1 end, -1 none (the drag scrolls). */
    public int selectedMarker = -1;
    public float touchStartX;
    public int touchStartOffset;
    public final Runnable stopRunnable = this::stopPlayback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_song);
        density = getResources().getDisplayMetrics().density;
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.song_title);
        findViewById(R.id.ivBtnBack).setOnClickListener(v -> finish());
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        findViewById(R.id.btn_device).setOnClickListener(new ShowDeviceModeClickListener(this));
        findViewById(R.id.btn_online).setOnClickListener(v -> {
            findViewById(R.id.mainLayout_online).setVisibility(View.VISIBLE);
            findViewById(R.id.mainLayout_device).setVisibility(View.GONE);
        });
        editLayout = findViewById(R.id.editLayout);
        previewLayout = findViewById(R.id.previewLayout);
        selectionText = findViewById(R.id.tv_selection);
        waveformView = findViewById(R.id.waveform);
        waveformView.listener = this;
        findViewById(R.id.btn_play_song).setOnClickListener(v -> {
            if (playing) {
                stopPlayback();
            } else {
                startPlayback(startPos);
            }
        });
        saveButton = findViewById(R.id.btn_save_song);
        saveButton.setOnClickListener(new SaveAudioClickListener(this));

        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "_data", "duration"}, "is_music != 0", null, "title");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.id = cursor.getLong(0);
                song.title = cursor.getString(1);
                song.path = cursor.getString(2);
                song.duration = cursor.getLong(3);
                songs.add(song);
            }
            cursor.close();
        }
        RecyclerView songList = findViewById(R.id.rv_songs);
        songList.setLayoutManager(new LinearLayoutManager(this));
        songList.setAdapter(new SongAdapter(this));

        if (NetworkApp.isNetworkAvailable(getApplicationContext())) {
            MobileAds.initialize(this, new BannerAdListener(this));
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.post(new InitBannerAdRunnable(this));
        }
    }

    /** Decodes the newly selected song off the UI thread behind a cancellable progress dialog. */
    public static void updateSelection(Act_Song activity) {
        activity.stopPlayback();
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        // The editor of the previous song goes until the new one is decoded.
        activity.editLayout.setVisibility(View.GONE);
        activity.previewLayout.setVisibility(View.GONE);
        activity.songFile = new File(activity.selectedSong.path);
        activity.progressDialog = new ProgressDialog(activity, R.style.AlertDialogDanger);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setTitle(R.string.song_loading);
        activity.progressDialog.setOnCancelListener(new SongCancelListener(activity));
        activity.keepLoading = true;
        activity.progressDialog.show();
        new SongLoaderThread(activity, new ProgressDialogListener(activity)).start();
    }

    /**
     * Stops playback and, when a song is decoded, saves the part between the markers in a new
     * file under FileUtils.appDir (no spaces in its path); SaveAudioThread then returns it.
     */
    public static void resetEditor(Act_Song activity) {
        activity.stopPlayback();
        if (activity.soundFile == null) {
            return;
        }
        int startMs = activity.waveformView.toMillis(activity.startPos);
        int endMs = activity.waveformView.toMillis(activity.endPos);
        String outputPath = new File(FileUtils.appDir, "Song_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss",
                Locale.ENGLISH).format(new Date()) + ".mp3").getAbsolutePath();
        activity.progressDialog = new ProgressDialog(activity, R.style.AlertDialogDanger);
        activity.progressDialog.setTitle(R.string.song_saving);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        new SaveAudioThread(activity, outputPath, startMs, endMs, endMs - startMs, activity.selectedSong.title).start();
    }

    public void selectIndex(int marker) {
        selectedMarker = marker;
    }

    public void updateDisplay() {
        waveformView.setParameters(startPos, endPos, offset);
        if (startPos != lastDisplayedStart || endPos != lastDisplayedEnd) {
            selectionText.setText(FileUtils.formatDuration(waveformView.toMillis(startPos)) + " - "
                    + FileUtils.formatDuration(waveformView.toMillis(endPos)));
            lastDisplayedStart = startPos;
            lastDisplayedEnd = endPos;
        }
        editLayout.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.VISIBLE);
    }

    /** Plays the song from startPx up to the end marker. */
    public void startPlayback(int startPx) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(songFile));
        }
        if (mediaPlayer == null) {
            return;
        }
        int startMs = waveformView.toMillis(startPx);
        mediaPlayer.seekTo(startMs);
        mediaPlayer.start();
        playing = true;
        handler.postDelayed(stopRunnable, waveformView.toMillis(endPos) - startMs);
    }

    public void stopPlayback() {
        handler.removeCallbacks(stopRunnable);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playing = false;
    }

    @Override
    public void waveformTouchStart(float x) {
        touchDragging = true;
        touchStartX = x;
        touchStartOffset = offset;
        int toStart = Math.abs((int) x + offset - startPos);
        int toEnd = Math.abs((int) x + offset - endPos);
        // A touch within 24 dp of a marker drags the nearer one; elsewhere it scrolls.
        selectIndex(Math.min(toStart, toEnd) > 24 * density ? -1 : toStart <= toEnd ? 0 : 1);
    }

    /** Keeps 0 <= startPos <= endPos <= maxPos. */
    @Override
    public void waveformTouchMove(float x) {
        int pos = Math.max(0, Math.min(maxPos, (int) x + offset));
        if (selectedMarker == 0) {
            startPos = Math.min(pos, endPos);
        } else if (selectedMarker == 1) {
            endPos = Math.max(pos, startPos);
        } else {
            offset = Math.max(0, Math.min(maxPos - waveformView.getWidth(), touchStartOffset + (int) (touchStartX - x)));
        }
        updateDisplay();
    }

    @Override
    public void waveformTouchEnd() {
        touchDragging = false;
    }

    @Override
    protected void onDestroy() {
        stopPlayback();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    public static class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
        public final Act_Song activity;
        public final SparseBooleanArray selectedItems = new SparseBooleanArray();
        public int selectedPosition = -1;

        public SongAdapter(Act_Song activity) {
            this.activity = activity;
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public Holder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Song song = activity.songs.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_song_title)).setText(song.title);
            ((TextView) holder.itemView.findViewById(R.id.tv_song_duration)).setText(FileUtils.formatDuration(song.duration));
            holder.itemView.setBackgroundColor(selectedItems.get(position) ? 0x333F51B5 : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new SelectItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return activity.songs.size();
        }
    }
}
