/*
 * Covers the slow-motion, fast-motion and cut screens, each opened with a source path and name as
 * extras. Each test picks a speed from the spinner, may set a slice with the range seek bar, may
 * click the audio box, then saves and checks the output's length and streams. Every expected
 * duration is the slice length multiplied or divided by the speed, plus the untouched rest. A save
 * ends with the activity finishing and an Act_Share intent for prefix_<time>.mp4. Act_Cut instead
 * starts Act_Slow_Video on a clip in tempDir.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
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
public class SlowFastTest {

    @Before
    public void setUp() {
        TestMedia.setUp();
    }

    /** The screen as the picker (or Act_Cut) opens it. */
    private static <T extends Activity> T open(Class<T> screen, File source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("VideoPath", source.getPath()).putExtra("VideoName", source.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps save, waits for ffmpeg; the share screen must open on prefix_<time>.mp4 in the app's folder. */
    private static File save(Activity activity, String prefix) {
        activity.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(activity::isFinishing, 60);
        Intent share = TestMedia.started(activity);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(out.getPath(), out.getPath().matches(
                ".*/DCIM/AllFormatDream/" + prefix + "_\\d{4}_[A-Z][a-z]{2}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        return out;
    }

    /** Checks the saved file's length and streams. */
    private static void check(File out, double seconds, String streams) {
        // Allows 0.4 s either way around the expected length; the file name labels any failure.
        assertEquals(out.getName(), seconds, TestMedia.duration(out), 0.4);
        assertEquals(out.getName(), streams, TestMedia.probe(out, "stream=codec_type"));
    }

    /** Sound and picture end within delta seconds of each other. */
    private static void assertInPace(File out, double delta) {
        // Reads per-stream durations, taking the first line as video and the second as audio. A
        // file without two streams fails here.
        String[] streams = TestMedia.probe(out, "stream=duration").split("\n");
        assertEquals(Double.parseDouble(streams[0]), Double.parseDouble(streams[1]), delta);
    }

    /** A finger on the bar from one x to another. */
    private static void drag(View bar, float fromX, float toX) {
        // All events sit at mid-height, and the event times 0, 10 and 20 order the down, move and
        // up.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void slowsTheWholeVideoAt3XWithSoundInPaceAndOpensShare() {
        File source = TestMedia.video("DCIM/Camera", "clip.mp4", 320, 240, 4, true);
        Act_Slow_Video activity = open(Act_Slow_Video.class, source);
        TestMedia.prepare(activity.videoView);
        assertEquals("00:00:00", activity.leftPointer.getText().toString());
        // The pointers start at the two ends of the clip, so without a drag the whole 4 s is
        // slowed.
        assertEquals("00:00:04", activity.rightPointer.getText().toString());
        activity.audioCheckBox.performClick();
        // Selects by label, so the position of 3X in speedOptions does not matter.
        activity.speedSpinner.setSelection(activity.speedOptions.indexOf("3X"));
        File out = save(activity, "SlowMotion");
        assertInPace(out, 0.3);
        // 4 s at 3X is 12 s; assertInPace keeps the ends of sound and picture within 0.3 s of each
        // other.
        check(out, 12, "video\naudio");
    }

    @Test
    public void slowsEachSliceCaseAndDropsSoundWhenUnchecked() {
        File source = TestMedia.video("DCIM/Camera", "clip.mp4", 320, 240, 4, true);
        // 4X throughout: the slowed 2 s become 8 s, the rest stays, so every case lasts 10 s.
        Act_Slow_Video fromStart = open(Act_Slow_Video.class, source);
        TestMedia.prepare(fromStart.videoView);
        // Grabbing the right thumb at the bar's end and moving it to the middle sets the range end
        // to 2000 ms of the 4000 ms clip, so 0–2 s is slowed.
        drag(fromStart.seekBar, fromStart.seekBar.getWidth(), fromStart.seekBar.getWidth() / 2f);
        assertEquals(2000, fromStart.range.end);
        fromStart.audioCheckBox.performClick();
        check(save(fromStart, "SlowMotion"), 10, "video\naudio");

        Act_Slow_Video toEnd = open(Act_Slow_Video.class, source);
        TestMedia.prepare(toEnd.videoView);
        // Moving the left thumb from 0 to the middle starts the range at 2000 ms. The audio box is
        // not clicked here, and only a video stream is expected.
        drag(toEnd.seekBar, 0, toEnd.seekBar.getWidth() / 2f);
        assertEquals(2000, toEnd.range.start);
        check(save(toEnd, "SlowMotion"), 10, "video");

        Act_Slow_Video middle = open(Act_Slow_Video.class, source);
        TestMedia.prepare(middle.videoView);
        // 1–3 s: 2 s at 4X becomes 8 s, plus the untouched 2 s, 10 s.
        middle.seekBar.setLeftProgress(1000);
        middle.seekBar.setRightProgress(3000);
        middle.audioCheckBox.performClick();
        check(save(middle, "SlowMotion"), 10, "video\naudio");
    }

    @Test
    public void offersTwoToTenTimesAndSlowsByTheChosenLabel() {
        Act_Slow_Video activity = open(Act_Slow_Video.class, TestMedia.video("DCIM/Camera", "short.mp4", 160, 120, 1, false));
        assertEquals(9, activity.speedSpinner.getCount());
        assertEquals("4X", activity.speedSpinner.getSelectedItem());
        for (int speed = 2; speed <= 10; speed++) {
            // Labels run from 2X to 10X, each at index speed - 2.
            assertEquals(speed + "X", activity.speedSpinner.getItemAtPosition(speed - 2));
        }
        TestMedia.prepare(activity.videoView);
        // Index 8 is 10X, so the 1 s clip becomes 10 s.
        activity.speedSpinner.setSelection(8);
        check(save(activity, "SlowMotion"), 10, "video");
    }

    @Test
    public void aFailedSlowOrFastSaveGivesSaveBack() {
        File source = TestMedia.video("DCIM/Camera", "clip.mp4", 160, 120, 2, false);
        Act_Slow_Video slow = open(Act_Slow_Video.class, source);
        Act_Fast_Video fast = open(Act_Fast_Video.class, source);
        TestMedia.prepare(slow.videoView);
        TestMedia.prepare(fast.videoView);
        // Both screens were opened on the file before it is removed, so only their saves find it
        // missing.
        assertTrue(source.delete());
        TestMedia.saveFails(slow);
        TestMedia.saveFails(fast);
    }

    @Test
    public void cutsOneToThreeSecondsAndOpensTheSlowScreenOnTheClip() {
        File source = TestMedia.video("DCIM/Camera", "my clip.mp4", 320, 240, 4, true);
        Act_Cut cut = open(Act_Cut.class, source);
        TestMedia.prepare(cut.videoView);
        cut.seekBar.setLeftProgress(1000);
        cut.seekBar.setRightProgress(3000);
        // Saving on Act_Cut cuts the 1–3 s range into a new clip and starts the slow screen, not
        // share.
        cut.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(cut::isFinishing, 60);
        Intent slow = TestMedia.started(cut);
        assertEquals(Act_Slow_Video.class.getName(), slow.getComponent().getClassName());
        File clip = new File(slow.getStringExtra("VideoPath"));
        // The clip lands in tempDir and lasts 3000 - 1000 ms.
        assertEquals(FileUtils.tempDir, clip.getParentFile());
        assertEquals(2, TestMedia.duration(clip), 0.4);
        assertEquals("video\naudio", TestMedia.probe(clip, "stream=codec_type"));

        Act_Slow_Video activity = Robolectric.buildActivity(Act_Slow_Video.class, slow).setup().get();
        TestMedia.prepare(activity.videoView);
        // The slow screen built from Act_Cut's intent ends at the 2 s clip's length.
        assertEquals("00:00:02", activity.rightPointer.getText().toString());
    }

    @Test
    public void speedsUpTheWholeVideoAt2XWithSoundAndOpensShare() {
        File source = TestMedia.video("DCIM/Camera", "clip.mp4", 320, 240, 8, true);
        Act_Fast_Video activity = open(Act_Fast_Video.class, source);
        // The edit button is hidden on the fast screen.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_edit).getVisibility());
        TestMedia.prepare(activity.videoView);
        activity.audioCheckBox.performClick();
        // Index 0 is 2X, so 8 s becomes 4 s.
        activity.speedSpinner.setSelection(0);
        assertEquals("2X", activity.speedSpinner.getSelectedItem());
        File out = save(activity, "FastMotion");
        assertInPace(out, 0.2);
        check(out, 4, "video\naudio");
    }

    @Test
    public void speedsUpEachSliceCaseAndDropsSoundWhenUnchecked() {
        File source = TestMedia.video("DCIM/Camera", "clip.mp4", 320, 240, 8, true);
        // 4X throughout: the sped-up 4 s become 1 s, the rest stays, so every case lasts 5 s.
        Act_Fast_Video middle = open(Act_Fast_Video.class, source);
        TestMedia.prepare(middle.videoView);
        // 2–6 s: 4 s at 4X becomes 1 s, plus the untouched 4 s, 5 s.
        middle.seekBar.setLeftProgress(2000);
        middle.seekBar.setRightProgress(6000);
        middle.audioCheckBox.performClick();
        check(save(middle, "FastMotion"), 5, "video\naudio");

        Act_Fast_Video fromStart = open(Act_Fast_Video.class, source);
        TestMedia.prepare(fromStart.videoView);
        // The right thumb at the middle ends the range at 4000 ms of 8000, so 0–4 s is sped up.
        drag(fromStart.seekBar, fromStart.seekBar.getWidth(), fromStart.seekBar.getWidth() / 2f);
        assertEquals(4000, fromStart.range.end);
        check(save(fromStart, "FastMotion"), 5, "video");

        Act_Fast_Video toEnd = open(Act_Fast_Video.class, source);
        TestMedia.prepare(toEnd.videoView);
        // The left thumb at the middle starts the range at 4000 ms; the audio box is clicked here,
        // so sound is expected.
        drag(toEnd.seekBar, 0, toEnd.seekBar.getWidth() / 2f);
        assertEquals(4000, toEnd.range.start);
        toEnd.audioCheckBox.performClick();
        check(save(toEnd, "FastMotion"), 5, "video\naudio");
    }

    @Test
    public void offersTwoToTenTimesAndKeepsTheSoundInPaceAt3X() {
        Act_Fast_Video activity = open(Act_Fast_Video.class, TestMedia.video("DCIM/Camera", "short.mp4", 160, 120, 6, true));
        assertEquals(9, activity.speedSpinner.getCount());
        assertEquals("4X", activity.speedSpinner.getSelectedItem());
        for (int speed = 2; speed <= 10; speed++) {
            assertEquals(speed + "X", activity.speedSpinner.getItemAtPosition(speed - 2));
        }
        // 3X is past one atempo filter's reach (2.0): the sound needs a chain to keep pace with the picture.
        TestMedia.prepare(activity.videoView);
        activity.audioCheckBox.performClick();
        // Index 1 is 3X, so 6 s becomes 2 s.
        activity.speedSpinner.setSelection(1);
        File out = save(activity, "FastMotion");
        assertInPace(out, 0.2);
        check(out, 2, "video\naudio");
    }
}
