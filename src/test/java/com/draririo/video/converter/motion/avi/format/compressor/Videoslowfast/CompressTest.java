/*
 * Drives Act_CompressVideo on a clip whose path and name arrive as intent extras, the way the
 * picker opens it. save presses the next button, waits for the activity to finish, and returns the
 * file named in the Act_Share intent it started. One test removes the source before saving, so the
 * save has nothing to read. The other previews the clip, picks the 240p height, and checks the
 * size, streams and file size of the result.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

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

import app.storage.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    @Before
    public void setUp() {
        TestMedia.setUp();
    }

    /** The screen as the picker opens it. */
    private static Act_CompressVideo open(File source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_CompressVideo.class)
                .putExtra("VideoPath", source.getPath()).putExtra("VideoName", source.getName());
        return Robolectric.buildActivity(Act_CompressVideo.class, intent).setup().get();
    }

    /** Taps save, waits for ffmpeg; the share screen must open on the result. */
    private static File save(Act_CompressVideo activity) {
        activity.findViewById(R.id.ivBtnNext).performClick();
        // Finishing marks that the encode is done and the share screen has been started.
        TestMedia.waitFor(activity::isFinishing, 60);
        Intent share = TestMedia.started(activity);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(out.getPath(), out.getPath().matches(
                ".*/DCIM/AllFormatDream/CompressVideo_\\d{4}_[A-Z][a-z]{2}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        return out;
    }

    @Test
    public void aFailedCompressionGivesSaveBack() {
        File source = TestMedia.video("DCIM/Camera", "clip.mp4", 160, 120, 1, false);
        Act_CompressVideo activity = open(source);
        // The screen has already read its extras, so only the save finds the file gone.
        assertTrue(source.delete());
        TestMedia.saveFails(activity);
    }

    @Test
    public void compresses640x480To240pWithSoundAfterPreview() {
        // At a camera's bit rate: testsrc made by TestMedia.video is too easy to compress to show a gain.
        File source = new File(FileUtils.appDir.getParentFile(), "Camera/clip.mp4");
        source.getParentFile().mkdirs();
        // Two lavfi inputs, a 3 s 640x480 test pattern at 30 fps and a 440 Hz tone, encoded with
        // libx264 at 2 Mbit/s and AAC; -shortest ends the file at the shorter input.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc2=size=640x480:rate=30:duration=3", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=3", "-c:v", "libx264", "-b:v", "2M", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", source.getPath());
        Act_CompressVideo activity = open(source);
        TestMedia.prepare(activity.videoView);
        activity.playButton.performClick();
        // The play button toggles playback and hides itself while the video plays.
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        activity.playButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());

        assertEquals("480p", activity.heightSpinner.getSelectedItem());
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < activity.heightSpinner.getCount(); i++) {
            labels.append(activity.heightSpinner.getItemAtPosition(i)).append(' ');
        }
        assertEquals("720p 480p 360p 240p ", labels.toString());
        // Index 3 is 240p; a height of 240 from 640x480 keeps 4:3 and gives a width of 320.
        activity.heightSpinner.setSelection(3);
        File out = save(activity);
        assertEquals("320,240", TestMedia.probe(out, "stream=width,height"));
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // If the output is not smaller, the failure message shows both byte counts.
        assertTrue(out.length() + " vs " + source.length(), out.length() < source.length());
    }
}
