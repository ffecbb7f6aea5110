/*
 * Robolectric tests for Act_Video_Convert. Before each test, storage is reset and a 2-second
 * 320x240 clip with sound is made in DCIM/Camera. open starts the screen with the VideoPath and
 * VideoName extras, as the picker does. save chooses a spinner entry, taps save, waits for the
 * real ffmpeg run to finish the screen, and takes the output path from the EXTRA_TEXT of the
 * Act_Share intent. streams and ffprobe queries then check what the output file holds.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoconvter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.TestMedia;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    /**
     * A new clip is generated before each test, after storage has been reset.
     */
    private File source;

    @Before
    public void setUp() {
        TestMedia.setUp();
        source = TestMedia.video("DCIM/Camera", "clip.mp4", 320, 240, 2, true);
    }

    /** The screen as the picker opens it. */
    private Act_Video_Convert open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Video_Convert.class)
                .putExtra("VideoPath", source.getPath()).putExtra("VideoName", source.getName());
        return Robolectric.buildActivity(Act_Video_Convert.class, intent).setup().get();
    }

    /** Picks the format, taps save, waits for ffmpeg; the share screen must open on the result. */
    private File save(Act_Video_Convert activity, String format) {
        // The entry is chosen by its index in the activity's formats list, so the name must match
        // an entry exactly.
        activity.formatSpinner.setSelection(activity.formats.indexOf(format));
        activity.findViewById(R.id.ivBtnNext).performClick();
        // Encoding is real and runs off the main thread, so the wait allows up to 60 s for the
        // screen to finish.
        TestMedia.waitFor(activity::isFinishing, 60);
        Intent share = TestMedia.started(activity);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        return new File(share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The file's stream types, sorted: "[audio, video]". */
    private static String streams(File file) {
        // Splitting on newlines and sorting make the order of the streams irrelevant, e.g.
        // "video\naudio" gives "[audio, video]".
        List<String> types = Arrays.asList(TestMedia.probe(file, "stream=codec_type").split("\n"));
        Collections.sort(types);
        return types.toString();
    }

    @Test
    public void convertsToMkvAfterPreviewAndOpensShare() {
        Act_Video_Convert activity = open();
        // The player is prepared before play is tapped, so the view has a duration.
        TestMedia.prepare(activity.videoView);
        // The first tap starts playback and hides the button; the second pauses and shows it
        // again.
        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        activity.playButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());

        File out = save(activity, "MKV");
        // The output must lie in DCIM/AllFormatDream and be named VideoConvert_ followed by a
        // four-digit year, a three-letter month such as "Jan", and two-digit day, hour, minute and
        // second, with the extension .mkv.
        assertTrue(out.getPath(), out.getPath().matches(
                ".*/DCIM/AllFormatDream/VideoConvert_\\d{4}_[A-Z][a-z]{2}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mkv"));
        assertTrue(TestMedia.probe(out, "format=format_name").contains("matroska"));
        // The output must keep the source's stream types, i.e. both audio and video.
        assertEquals(streams(source), streams(out));
    }

    @Test
    public void aFailedConversionGivesSaveBack() {
        Act_Video_Convert activity = open();
        // The clip is deleted after the screen has opened, so the screen loads normally and only
        // the ffmpeg run fails.
        assertTrue(source.delete());
        TestMedia.saveFails(activity);
    }

    @Test
    public void audioFormatsGetTheirExtensionAndDropTheVideo() {
        // A freshly opened screen has MP4 selected.
        assertEquals("MP4", open().formatSpinner.getSelectedItem());
        for (String format : new String[]{"MP3", "AAC"}) {
            // A successful save finishes the screen, so each format gets a newly opened one.
            File out = save(open(), format);
            assertTrue(out.getName(), out.getName().endsWith("." + format.toLowerCase()));
            assertEquals(format, "[audio]", streams(out));
            // The single audio stream's codec name must be the lower-case format, "mp3" or "aac".
            assertEquals(format.toLowerCase(), TestMedia.probe(out, "stream=codec_name"));
        }
    }
}
