/*
 * Shared test support for the screen tests, standing in for the host and the user. setUp wipes and
 * reroots external storage, registers MediaStoreProvider under the "media" authority and grants
 * the storage permissions. video and song then make real media with the ffmpeg command-line tool
 * under that same root, and probe and duration read it back with ffprobe; both tools go through
 * run. waitFor pumps the main looper while real background work finishes, and prepare, tapVideo,
 * saveFails and started act out device and user steps on shadowed views. setUp must run first in
 * each test, because it deletes the whole tree that video and song write into.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.draririo.format.converter.motion.avi.format.compressor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.storage.FileUtils;
import host.MediaStoreProvider;

/** The host's and the user's part in tests: storage, media store, permission, media files, the video player. */
public final class TestMedia {
    /**
     * The class holds only static helpers and is never instantiated.
     */
    private TestMedia() {
    }

    /**
     * External storage, empty, at the folder FileUtils computed at its class load (the same for every test of the
     * run), the media store, storage granted.
     */
    public static File setUp() {
        // The storage root is taken as two levels above FileUtils.appDir, so after the reroot
        // below, appDir lies inside the new external storage directory again.
        File root = FileUtils.appDir.getParentFile().getParentFile();
        // The root is the same folder for every test of the run, so without this wipe, files from
        // earlier tests would still be there.
        FileUtils.deleteRecursively(root);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // tempDir is created again after the wipe, with mkdirs adding any missing parent folders.
        FileUtils.tempDir.mkdirs();
        // MediaStore content URIs use the "media" authority, so queries the screens make against
        // it are answered by MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return root;
    }

    /** A video of testsrc pictures (and a sine tone when withSound) under external storage's folder dir. */
    public static File video(String dir, String name, int width, int height, int seconds, boolean withSound) {
        // The path is built from the same root that setUp computes, with dir relative to it, e.g.
        // "DCIM/Camera".
        File out = new File(new File(FileUtils.appDir.getParentFile().getParentFile(), dir), name);
        out.getParentFile().mkdirs();
        // For 320, 240 and 2 seconds, the input spec is "testsrc=size=320x240:rate=15:duration=2",
        // i.e. 30 frames.
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height + ":rate=15:duration=" + seconds));
        if (withSound) {
            // A second lavfi input adds a 440 Hz tone of the same length, encoded as AAC; ffmpeg
            // needs it before the output options and the path.
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        // H.264 in yuv420p; -shortest ends the file at the shorter stream, and the output path has
        // to come last.
        args.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest", out.getPath()));
        ffmpeg(args.toArray(new String[0]));
        return out;
    }

    /** A song (sine tone) of the given length under external storage's Music folder. */
    public static File song(String name, int seconds) {
        File out = new File(new File(FileUtils.appDir.getParentFile().getParentFile(), "Music"), name);
        out.getParentFile().mkdirs();
        // No codec is given, so ffmpeg picks the encoder from the file name's extension.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=660:duration=" + seconds, out.getPath());
        return out;
    }

    /**
     * -y overwrites an existing output without asking, and -v error limits the printed output to
     * errors. A nonzero exit fails the test, with the full command in the message.
     */
    public static void ffmpeg(String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        assertEquals("ffmpeg " + cmd, 0, run(cmd.toArray(new String[0])).exit);
    }

    /** ffprobe's answer for the entries, e.g. probe(f, "stream=codec_type") gives "video\naudio". */
    public static String probe(File file, String entries) {
        // csv=p=0 prints one line per section, with values joined by commas and no section name;
        // trim drops the final newline. The output also holds stderr, because run merges it in.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).out.trim();
    }

    public static double duration(File file) {
        // ffprobe prints seconds as a decimal, e.g. "2.000000" gives 2.0; if the probe fails, the
        // text is not a number and parseDouble throws.
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Runs the main looper (where ffmpeg's results arrive) until the condition holds. */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        // 1000L keeps the product in long arithmetic, so a large seconds value cannot overflow
        // int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only after the condition has failed, so a condition that
            // holds at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                fail("still waiting after " + seconds + " s");
            }
            // Work that background threads post to the main looper runs only when it is idled; the
            // sleep gives those real threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever was queued as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's part: the player prepares the video the view was given and reports its real duration and size. */
    public static MediaPlayer prepare(VideoView view) {
        ShadowVideoView shadow = shadowOf(view);
        String path = shadow.getVideoPath() != null ? shadow.getVideoPath() : shadow.getVideoURIString();
        File file = new File(path.replace("file://", ""));
        // Seconds become whole milliseconds by truncation, e.g. 2.0 s gives 2000.
        int ms = (int) (duration(file) * 1000);
        // Every data source is reported with this duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
        shadow.setDuration(ms);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The output, e.g. "320,240", is split on commas and whitespace, and the first two tokens
        // are taken as width and height.
        String[] size = probe(file, "stream=width,height").split("[,\\s]+");
        if (size.length >= 2) { // the shadow player keeps the picture's size in these fields
            ReflectionHelpers.setField(Shadow.extract(player), "videoWidth", Integer.parseInt(size[0]));
            ReflectionHelpers.setField(Shadow.extract(player), "videoHeight", Integer.parseInt(size[1]));
        }
        // The view's prepared listener is called by hand with the ready player; if the screen set
        // no listener, this throws NullPointerException.
        shadow.getOnPreparedListener().onPrepared(player);
        return player;
    }

    /**
     * The user's tap on a video cell of the pickers' grid (R.id.rvImageAlbum), once the device has shown its
     * thumbnail (Robolectric decodes no video frame, so a plain drawable stands for it).
     */
    public static void tapVideo(RecyclerView grid, int position) {
        // Measuring with 0 (unspecified) and laying out at 1080x1920 creates the holders for the
        // visible positions; findViewHolderForAdapterPosition returns null for a position with no
        // laid-out holder.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        ((ImageView) cell.findViewById(R.id.imageView1)).setImageDrawable(new ColorDrawable(Color.GRAY));
        cell.findViewById(R.id.clickableView).performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps save on a screen whose video has gone: ffmpeg fails, the progress goes, save comes back with a message. */
    public static void saveFails(Activity activity) {
        View progress = activity.findViewById(R.id.lin_progressview);
        View save = activity.findViewById(R.id.ivBtnNext);
        save.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE, 30);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(activity.getString(R.string.write_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The activity the given one started last, or fails. */
    public static Intent started(Activity activity) {
        // The activity's own started intents are checked first, then the application's, because a
        // start made through the application context is recorded there. getNextStartedActivity
        // consumes the intent, so a second call returns the next one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            fail("no activity started");
        }
        return intent;
    }

    /**
     * Holds the process's exit code and its stdout and stderr together as one UTF-8 string.
     */
    static final class Result {
        int exit;
        String out;
    }

    static Result run(String... cmd) {
        try {
            // With stderr merged into stdout, a single read drains the process. The output is read
            // to the end before waitFor, so the child never blocks on a full pipe while this
            // thread waits for it.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            Result result = new Result();
            result.out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            result.exit = process.waitFor();
            return result;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
