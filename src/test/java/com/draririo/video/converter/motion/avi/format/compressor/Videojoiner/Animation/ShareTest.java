/*
 * Drives the saved-video list and the share screen through Robolectric, against media files made
 * fresh before each test. setUp makes two clips in DCIM/AllFormatDream and backdates one, so
 * Act_Creation's order is fixed. The list test taps a row and checks the intent it starts. The
 * share test plays, shares and deletes from Act_Share, and the last test calls
 * Act_Share.findVideoUri directly. Expected media-store Uris come from rowUri, which queries the
 * store by path, so the assertions compare against the store's own ids rather than built strings.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Two clips created by setUp; newer is the one the share screen plays, shares and deletes.
     */
    private File older, newer;

    @Before
    public void setUp() {
        TestMedia.setUp();
        older = TestMedia.video("DCIM/AllFormatDream", "VideoMerge_old.mp4", 160, 120, 2, false);
        newer = TestMedia.video("DCIM/AllFormatDream", "SlowMotion_new.mp4", 160, 120, 3, false);
        // Makes older exactly one minute (60000 ms) older than newer, whatever times the file
        // system stamped. Newest first then puts SlowMotion_new at row 0 and VideoMerge_old at row
        // 1.
        older.setLastModified(newer.lastModified() - 60000);
    }

    @Test
    public void myCreationsListsNewestFirstAndOpensShare() {
        RecyclerView list = creations().findViewById(R.id.rvVideoAlbum);
        assertEquals(2, list.getChildCount());
        assertEquals("SlowMotion_new", text(list, 0, R.id.tvTitle));
        // Durations follow the lengths given to TestMedia.video: 3 s shows as 00:03 and 2 s as
        // 00:02.
        assertEquals("00:03", text(list, 0, R.id.tvDuration));
        assertEquals("00:02", text(list, 1, R.id.tvDuration));
        list.getChildAt(0).performClick();
        // The cast holds because the row's context is the Act_Creation that built the list.
        Intent intent = TestMedia.started((Act_Creation) list.getContext());
        assertEquals(Act_Share.class.getName(), intent.getComponent().getClassName());
        assertEquals(newer.getPath(), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharePlaysSharesAndDeletes() {
        // Opens the share screen with the path in EXTRA_TEXT, the same extra the list tap was
        // shown to send.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Act_Share.class).putExtra(Intent.EXTRA_TEXT, newer.getPath());
        Act_Share share = Robolectric.buildActivity(Act_Share.class, open).setup().get();
        TestMedia.prepare(share.videoView);
        // Playback has reached 2 s: starting it from the icon starts the timer that moves the labels and the bar.
        share.videoView.seekTo(2000);
        share.findViewById(R.id.ivPlayPause).performClick();
        // Advances the main looper 100 ms so the started timer gets to update the time label and
        // the seek bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:02", ((TextView) share.findViewById(R.id.tvDuration1)).getText().toString());
        assertEquals(2000, ((SeekBar) share.findViewById(R.id.sbVideo)).getProgress());
        // A tap on the video itself pauses it.
        share.findViewById(R.id.videoView).performClick();
        assertFalse(share.videoView.isPlaying());

        share.findViewById(R.id.imgShare).performClick();
        // The started intent carries the actual send in EXTRA_INTENT, as a chooser does, so the
        // checks go to that inner intent.
        Intent send = TestMedia.started(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        // The stream is the media-store row Uri for the file, not a Uri built from its path.
        assertEquals(rowUri(newer), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.imgFacebook).performClick();
        // No Facebook app is installed under Robolectric, so the screen falls back to its toast.
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.imgWhatsApp).performClick();
        // Per these asserts, the WhatsApp icon removes the file and returns to Act_Creation, and a
        // freshly built list then holds only the older clip.
        assertFalse(newer.exists());
        Intent back = TestMedia.started(share);
        assertEquals(Act_Creation.class.getName(), back.getComponent().getClassName());
        RecyclerView list = creations().findViewById(R.id.rvVideoAlbum);
        assertEquals(1, list.getChildCount());
        assertEquals("VideoMerge_old", text(list, 0, R.id.tvTitle));
    }

    @Test
    public void findVideoUriInsertsOnceThenFindsTheRow() {
        Context context = RuntimeEnvironment.getApplication();
        // A hidden folder is not scanned, so the first call inserts the row and the second finds it.
        File hidden = TestMedia.video("DCIM/AllFormatDream/.temp", "clip.mp4", 160, 120, 1, false);
        Uri inserted = Act_Share.findVideoUri(context, hidden);
        assertEquals(rowUri(hidden), inserted);
        assertEquals(inserted, Act_Share.findVideoUri(context, hidden));
        assertEquals(rowUri(newer), Act_Share.findVideoUri(context, newer));
        // A path with no file behind it yields null rather than a new row.
        assertNull(Act_Share.findVideoUri(context, new File(hidden.getParentFile(), "missing.mp4")));
    }

    private static Act_Creation creations() {
        Act_Creation activity = Robolectric.buildActivity(Act_Creation.class).setup().get();
        // Lets the list's posted loading work run before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row indexes the laid-out child views, which match adapter positions only while the list
        // sits at its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The media store's own Uri for the file's video row. */
    private static Uri rowUri(File file) {
        // Looks up _id by the _data path and appends it to the video collection Uri. The row must
        // already exist, because the first row is read without checking moveToFirst's result.
        // try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{file.getPath()}, null)) {
            cursor.moveToFirst();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
        }
    }
}
