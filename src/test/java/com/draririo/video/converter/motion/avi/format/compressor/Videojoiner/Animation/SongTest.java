/*
 * Exercises picking, trimming and attaching a song. Act_Change_Song starts Act_Song, whose
 * waveform markers are dragged and whose save returns a result; that result is fed back to
 * Act_Change_Song, which then saves the video and opens the share screen. The main song's loudness
 * rises linearly with time, so comparing frame gains in the output with gains in the source shows
 * which seconds were kept. Other tests cover unreadable songs and songs that vanish before
 * decoding or saving, marker clamping, and the speed applied to a chosen song. GlobalClass static
 * fields carry state between screens, so each test sets them before opening one.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.audio.SoundFile;
import app.storage.FileInfo;
import app.storage.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SongTest {
    private File video;

    @Before
    public void setUp() {
        TestMedia.setUp();
        video = TestMedia.video("DCIM/Camera", "my clip.mp4", 320, 240, 6, true);
    }

    /** A 10 s song whose loudness grows with time (t/10 of full scale), so a part of it tells where it was cut. */
    private static File rampSong() {
        File song = new File(FileUtils.appDir.getParentFile().getParentFile(), "Music/ramp.mp3");
        song.getParentFile().mkdirs();
        // Amplitude t/10 on a 660 Hz sine for d=10 seconds: silent at 0 s, half scale at 5 s, full
        // scale at 10 s.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "aevalsrc=t/10*sin(2*PI*660*t):d=10", song.getPath());
        return song;
    }

    /** The screen as the picker opens it for index 5. */
    private Act_Change_Song openChangeSong() {
        // The static fields are set before the activity is built, matching what the picker leaves
        // behind.
        GlobalClass.selectedIndex = 5;
        GlobalClass.lastDirectory = video.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Change_Song.class)
                .putExtra("VideoPath", video.getPath()).putExtra("VideoName", video.getName());
        return Robolectric.buildActivity(Act_Change_Song.class, intent).setup().get();
    }

    /** Act_Song as Act_Change_Song starts it, with the row of song tapped. */
    private static Act_Song pick(Act_Change_Song change, File song) {
        Act_Song activity = songs(change);
        tap(activity, song);
        return activity;
    }

    /** Act_Song as Act_Change_Song starts it. */
    private static Act_Song songs(Act_Change_Song change) {
        // The click makes the screen start Act_Song, and that exact intent then builds Act_Song,
        // so its extras arrive as they would on a device.
        change.findViewById(R.id.btn_choose_song).performClick();
        Intent intent = TestMedia.started(change);
        assertEquals(Act_Song.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Song.class, intent).setup().get();
    }

    /** Taps the row of song and waits for its decode. */
    private static void tap(Act_Song activity, File song) {
        int row = 0;
        // Linear search of the loaded list by path; a song that is not listed runs past the end
        // and throws.
        while (!activity.songs.get(row).path.equals(song.getPath())) {
            row++;
        }
        ((RecyclerView) activity.findViewById(R.id.rv_songs)).findViewHolderForAdapterPosition(row).itemView.performClick();
        // a decoded song is shown once the loader's runnable has run
        TestMedia.waitFor(() -> !activity.progressDialog.isShowing()
                && (activity.soundFile == null || activity.editLayout.getVisibility() == View.VISIBLE), 30);
    }

    /** Waits for the failure dialog with the message. */
    private static void failure(String message) {
        TestMedia.waitFor(() -> {
            // ProgressDialog extends AlertDialog, so it is excluded explicitly. Only a showing
            // plain AlertDialog with exactly this message ends the wait.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && message.equals(shadowOf((AlertDialog) dialog).getMessage().toString());
        }, 60);
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and y = 10; only x moves, from the grabbed marker
        // to the target.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 10, 0));
    }

    private static File[] savedSongs() {
        // The number of Song_ files in appDir is how these tests see whether a part was saved.
        return FileUtils.appDir.listFiles((dir, name) -> name.startsWith("Song_"));
    }

    @Test
    public void trimsSongAndPutsItOnTheVideo() throws Exception {
        File song = rampSong();
        Act_Change_Song change = openChangeSong();
        Act_Song songScreen = pick(change, song);
        WaveformView waveform = songScreen.waveformView;
        // The first drag grabs the start marker at pixel 0 and moves it to 2 s. The second grabs
        // the end marker where it sits and moves it to 8 s.
        drag(waveform, 0, waveform.toPixels(2.0));
        drag(waveform, songScreen.endPos, waveform.toPixels(8.0));
        // one pixel is 1024 samples, 23 ms at 44.1 kHz
        assertEquals(2000, waveform.toMillis(songScreen.startPos), 12);
        // 1024 / 44100 ≈ 23.2 ms per pixel, so the 12 ms tolerance is about half a pixel of
        // rounding.
        assertEquals(8000, waveform.toMillis(songScreen.endPos), 12);
        songScreen.saveButton.performClick();
        TestMedia.waitFor(songScreen::isFinishing, 60);
        assertEquals(Activity.RESULT_OK, shadowOf(songScreen).getResultCode());
        assertNotNull(shadowOf(songScreen).getResultIntent().getData());
        // Act_Song leaves the saved part's path in GlobalClass.instance.trimmedSong.label; 8 s
        // minus 2 s gives the 6 s checked.
        File trimmed = new File(GlobalClass.instance.trimmedSong.label);
        assertEquals(6.0, TestMedia.duration(trimmed), 0.1);

        // Hands Act_Song's result to Act_Change_Song as if Act_Song had returned. Robolectric
        // matches it by the Act_Song component to the request started by the earlier choose-song
        // click.
        shadowOf(change).receiveResult(new Intent(change, Act_Song.class), Activity.RESULT_OK, shadowOf(songScreen).getResultIntent());
        ((RecyclerView) change.findViewById(R.id.rv_speed)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 of the speed list is normal speed, 1f.
        assertEquals(1f, change.speed, 0f);
        change.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(change::isFinishing, 60);
        Intent share = TestMedia.started(change);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        // After the prefix comes a four-digit year, a three-letter month and four two-digit
        // fields.
        assertTrue(out.getPath(), out.getPath().matches(
                ".*/DCIM/AllFormatDream/ChangeSong_\\d{4}_[A-Z][a-z]{2}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        String videoStream = "stream=codec_type,codec_name,width,height,nb_frames";
        // The first probe line is the video stream, so codec, size and frame count must equal the
        // source's.
        assertEquals(TestMedia.probe(video, videoStream).split("\n")[0], TestMedia.probe(out, videoStream).split("\n")[0]);
        // 1 s and 5 s into the output sound as loud as 3 s and 7 s into the song (its loudness grows with time).
        SoundFile songSound = waveform.soundFile;
        // Decodes the output's sound to get per-frame gains; the listener returns true on every
        // progress call.
        SoundFile outSound = SoundFile.create(out.getPath(), fraction -> true);
        for (double seconds : new double[]{1, 5}) {
            int frame = waveform.toPixels(seconds);
            // One waveform pixel is one gain frame. At 1 s the frame is about 43, and with
            // startPos about 86 (2 s) the source index is about 129, which is 3 s into the song.
            int expected = songSound.frameGains[songScreen.startPos + frame];
            // within 10 %: two lossy encodings lie between (a 2 s shift would be 30 % or more)
            assertEquals(expected, outSound.frameGains[frame], expected / 10.0);
        }
    }

    @Test
    public void songsThatCannotBeReadOrSavedSayWhyAndGiveNoWaveformOrSave() throws Exception {
        File notes = new File(FileUtils.appDir.getParentFile().getParentFile(), "Music/notes.mp3");
        notes.getParentFile().mkdirs();
        // Text bytes behind an .mp3 name make the decoder reject the file, and the message ends
        // with the extension.
        java.nio.file.Files.writeString(notes.toPath(), "not a song");
        File gone = TestMedia.song("gone.mp3", 1);
        File tone = TestMedia.song("tone.mp3", 4);

        Act_Song songScreen = pick(openChangeSong(), notes);
        failure(songScreen.getString(R.string.bad_extension_error) + " mp3");
        assertNull(songScreen.soundFile);
        assertNull(songScreen.waveformView.soundFile);
        assertEquals(View.GONE, songScreen.editLayout.getVisibility());
        // With nothing decoded, save neither finishes the screen nor writes a Song_ file.
        songScreen.saveButton.performClick();
        assertFalse(songScreen.isFinishing());
        assertEquals(0, savedSongs().length);

        // Deleted after the list showed it.
        Act_Song list = songs(openChangeSong());
        // The list was already built, so the row still shows while the file is gone, and the
        // decode meets a read error.
        assertTrue(gone.delete());
        tap(list, gone);
        failure(list.getString(R.string.read_error));
        assertNull(list.soundFile);

        // Deleted after it was decoded: the part cannot be written.
        tap(list, tone);
        assertTrue(tone.delete());
        list.saveButton.performClick();
        failure(list.getString(R.string.write_error));
        assertFalse(list.isFinishing());
    }

    @Test
    public void markersStayWithinTheSongAndInOrderAndAnEmptyPartIsNotSaved() {
        Act_Song songScreen = pick(openChangeSong(), TestMedia.song("tone.mp3", 4));
        WaveformView waveform = songScreen.waveformView;
        int max = songScreen.maxPos;
        // 44100 / 1024 ≈ 43.07 pixels per second puts the last pixel of a 4 s song near 172, hence
        // the 2-pixel tolerance.
        assertEquals(waveform.toPixels(4.0), max, 2);
        // Dragging the end marker 500 pixels past the song clamps it back to maxPos, and dragging
        // the start marker to -50 clamps it to 0.
        drag(waveform, max, max + 500);
        assertEquals(max, songScreen.endPos);
        drag(waveform, 0, -50);
        assertEquals(0, songScreen.startPos);
        // The end marker goes to 1 s first. The start marker is then dragged toward 3 s but stops
        // at the end marker, leaving both at 1 s: an empty part.
        drag(waveform, max, waveform.toPixels(1.0));
        drag(waveform, 0, waveform.toPixels(3.0));
        assertEquals(waveform.toPixels(1.0), songScreen.startPos);
        assertEquals(waveform.toPixels(1.0), songScreen.endPos);

        songScreen.saveButton.performClick();
        // Any plain AlertDialog ends the wait; its message is not checked, only that no Song_ file
        // appears and the screen stays open.
        TestMedia.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog), 60);
        assertEquals(0, savedSongs().length);
        assertFalse(songScreen.isFinishing());
    }

    @Test
    public void theSongIsSavedAtTheChosenSpeed() {
        File song = TestMedia.song("tone.mp3", 4);
        Act_Change_Song change = openChangeSong();
        change.findViewById(R.id.btn_choose_song).performClick();
        // Skips Act_Song: a FileInfo for the whole 4 s song goes where Act_Song would leave its
        // result, and an empty result intent is delivered.
        FileInfo picked = new FileInfo();
        picked.label = song.getPath();
        GlobalClass.instance.trimmedSong = picked;
        shadowOf(change).receiveResult(new Intent(change, Act_Song.class), Activity.RESULT_OK, new Intent());
        ((RecyclerView) change.findViewById(R.id.rv_speed)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 of the speed list is half speed.
        assertEquals(0.5f, GlobalClass.instance.speed, 0f);
        change.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(change::isFinishing, 60);
        // At 0.5 the 4 s song becomes 8 s in audioFile, while the output keeps the clip's 6 s.
        assertEquals(8.0, TestMedia.duration(change.audioFile), 0.3);
        assertEquals(6.0, TestMedia.duration(new File(change.outputPath)), 0.3);
    }
}
