/*
 * Robolectric tests for Act_Video_Crop, using a 6-second 640x480 clip with sound whose file name
 * contains a space. open builds the screen, idles and prepares its player; the tests then press
 * ratio buttons, set the range seek bar, drag on cropView with synthetic touches, and export the
 * result through the real ffmpeg. scale and point map video pixels to cropView coordinates,
 * assuming the video is fitted into the centre of the view, so drags can be given in video pixels.
 * The tests read getCropRect as left, top, width and height, as assertRatio and assertInside do.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videocropping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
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

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private File input;

    @Before
    public void setUp() {
        TestMedia.setUp();
        input = TestMedia.video("DCIM/Camera", "my clip.mp4", 640, 480, 6, true);
    }

    @Test
    public void squareFrom1043To3100MillisecondsOpensShare() {
        Act_Video_Crop crop = open();
        // Both progress values are milliseconds: 3100 - 1043 = 2057 ms, hence the expected
        // duration of 2.057 s, give or take 0.1.
        crop.rangeSeekBar.setLeftProgress(1043);
        crop.rangeSeekBar.setRightProgress(3100);
        // The largest square inside 640x480 is 480x480, the size the export must have.
        crop.findViewById(R.id.btn_square).performClick();
        File out = export(crop);
        assertEquals("480,480", size(out));
        assertEquals(2.057, TestMedia.duration(out), 0.1);
    }

    @Test
    public void resetFreesTheWholeFrameAndADragExportsTheDraggedSize() {
        Act_Video_Crop crop = open();
        crop.findViewById(R.id.btn_portrait).performClick();
        crop.findViewById(R.id.btn_reset).performClick();
        // Read as left, top, width and height, the rectangle is the whole 640x480 frame.
        assertEquals(new Rect(0, 0, 640, 480), crop.cropView.getCropRect());
        // The user pulls the bottom-right corner 60 and 40 screen pixels in.
        float[] corner = point(crop, 640, 480);
        // The bottom-right corner is moved 60 px left and 40 px up on screen.
        drag(crop.cropView, corner[0], corner[1], corner[0] - 60, corner[1] - 40);
        float scale = scale(crop);
        // Screen pixels become video pixels when divided by scale; e.g. at scale 0.5, 60 px is 120
        // video pixels, giving a width of 520.
        int width = Math.round(640 - 60 / scale), height = Math.round(480 - 40 / scale);
        String[] got = size(export(crop)).split(",");
        // The crop filter rounds the size down to even numbers for the 4:2:0 picture.
        assertEquals(width & ~1, Integer.parseInt(got[0]), 1);
        assertEquals(height & ~1, Integer.parseInt(got[1]), 1);
    }

    @Test
    public void ratiosAreHeldInsideTheFrame() {
        Act_Video_Crop crop = open();
        // Each row holds a button id and that ratio's width and height.
        int[][] ratios = {{R.id.btn_square, 1, 1}, {R.id.btn_ratio43, 4, 3}, {R.id.btn_ratio169, 16, 9},
                {R.id.btn_portrait, 1, 2}, {R.id.btn_landscape, 2, 1}};
        for (int[] ratio : ratios) {
            crop.findViewById(ratio[0]).performClick();
            Rect r = crop.cropView.getCropRect();
            assertRatio(r, ratio[1], ratio[2]);
            // The largest such rectangle, centred: it spans the frame one way.
            assertTrue(r.right == 640 || r.bottom == 480);
            // Centring leaves equal margins, ±1 for rounding; e.g. for 16:9 the rectangle is
            // 640x360, and 480 - 360 = 120 = 2 × 60, the top.
            assertEquals(640 - r.right, 2 * r.left, 1);
            assertEquals(480 - r.bottom, 2 * r.top, 1);
        }
        // 2:1 is 640x320 at y 80. Its top-left corner dragged inwards, then its bottom-right far out.
        float[] corner = point(crop, 0, 80);
        // Moving the top-left corner 50 right and 5 down must keep 2:1 and shrink the width. The
        // opposite corner stays fixed: top plus height stays 80 + 320 = 400.
        drag(crop.cropView, corner[0], corner[1], corner[0] + 50, corner[1] + 5);
        Rect r = crop.cropView.getCropRect();
        assertRatio(r, 2, 1);
        assertTrue(r.right < 640);
        assertEquals(400, r.top + r.bottom);
        // The bottom-right corner is at left + width, top + height.
        corner = point(crop, r.left + r.right, r.top + r.bottom);
        // A drag 500 px past the corner must be clamped: the rectangle keeps 2:1 and stays inside
        // the frame.
        drag(crop.cropView, corner[0], corner[1], corner[0] + 500, corner[1] + 500);
        r = crop.cropView.getCropRect();
        assertRatio(r, 2, 1);
        assertInside(r);
        // Refresh must restore the centred 2:1 rectangle: 640x320 at y 80.
        crop.findViewById(R.id.btn_refresh).performClick();
        assertEquals(new Rect(0, 80, 640, 320), crop.cropView.getCropRect());
    }

    @Test
    public void freeRectangleIsKeptInsideTheFrame() {
        Act_Video_Crop crop = open();
        crop.findViewById(R.id.btn_square).performClick();
        crop.findViewById(R.id.btn_free).performClick();
        // Free keeps the square and lets its corner go anywhere inside the frame; past the frame it stops at the edge.
        assertEquals(new Rect(80, 0, 480, 480), crop.cropView.getCropRect());
        float[] corner = point(crop, 80, 0);
        // The top-left corner is dragged 500 px left and 30 px down. Left stops at 0 while the
        // right edge stays at 80 + 480 = 560, so the width is 560; the bottom stays at 480, so top
        // plus height is 480 with top above 0.
        drag(crop.cropView, corner[0], corner[1], corner[0] - 500, corner[1] + 30);
        Rect r = crop.cropView.getCropRect();
        assertEquals(0, r.left);
        assertEquals(560, r.right);
        assertEquals(480, r.top + r.bottom);
        assertTrue(r.top > 0);
        // Dragged from inside, the rectangle moves and stops at the frame's right and bottom edges.
        float[] inside = point(crop, 200, 300);
        drag(crop.cropView, inside[0], inside[1], inside[0] + 1000, inside[1] + 1000);
        // Moved down and right by far more than the frame, the rectangle keeps its size and stops
        // at the edges: left is 640 - 560 = 80, and top is 480 minus its height.
        assertEquals(new Rect(80, 480 - r.bottom, 560, r.bottom), crop.cropView.getCropRect());
    }

    @Test
    public void failedExportHidesTheProgress() {
        Act_Video_Crop crop = open();
        // The clip is deleted after the screen has opened, so only the export fails.
        assertTrue(input.delete());
        crop.findViewById(R.id.btn_export).performClick();
        // The progress view must show at once and then go within 60 s; its animation must also go,
        // the screen must stay open and no activity may be started.
        assertEquals(View.VISIBLE, crop.progressLayout.getVisibility());
        TestMedia.waitFor(() -> crop.progressLayout.getVisibility() == View.GONE, 60);
        assertEquals(View.GONE, crop.progressAnimation.getVisibility());
        assertFalse(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    /** The screen as the picker opens it, with its video prepared by the player. */
    private Act_Video_Crop open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Video_Crop.class)
                .putExtra("VideoPath", input.getPath()).putExtra("VideoName", input.getName());
        Act_Video_Crop crop = Robolectric.buildActivity(Act_Video_Crop.class, intent).setup().get();
        // Work the screen posted during setup runs before the player is prepared.
        shadowOf(Looper.getMainLooper()).idle();
        TestMedia.prepare(crop.videoView);
        return crop;
    }

    /** Exports, waits for Act_Share to open on the output and answers the output. */
    private static File export(Act_Video_Crop crop) {
        crop.findViewById(R.id.btn_export).performClick();
        // The export uses the real ffmpeg, so up to 120 s is allowed.
        TestMedia.waitFor(crop::isFinishing, 120);
        Intent share = TestMedia.started(crop);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        // The path sent to Act_Share must equal the screen's outputPath field.
        assertEquals(crop.outputPath, share.getStringExtra(Intent.EXTRA_TEXT));
        return new File(crop.outputPath);
    }

    private static String size(File video) {
        // The first line holds the video stream's "width,height"; the audio stream's line follows
        // it.
        return TestMedia.probe(video, "stream=width,height").split("\n")[0];
    }

    private static float scale(Act_Video_Crop crop) {
        // The smaller of the two axis scales fits the whole frame into the view; e.g. for a
        // 320x480 view it is min(0.5, 1.0) = 0.5.
        return Math.min(crop.cropView.getWidth() / 640f, crop.cropView.getHeight() / 480f);
    }

    /** Where a video pixel shows on the crop view: the video is fitted into the view's centre. */
    private static float[] point(Act_Video_Crop crop, float x, float y) {
        float s = scale(crop);
        // The fitted frame is centred, with margins on one axis. For a 320x480 view at scale 0.5,
        // the frame is 320x240 at y (480 - 240) / 2 = 120, so video pixel (640, 480) maps to (320,
        // 360).
        return new float[]{(crop.cropView.getWidth() - 640 * s) / 2 + x * s, (crop.cropView.getHeight() - 480 * s) / 2 + y * s};
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Down, one move and up share the down time t and are 20 ms apart, so the view sees a
        // single gesture jumping straight to the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** r is x, y, width, height. */
    private static void assertRatio(Rect r, int x, int y) {
        // The rectangle's width divided by its height must match x/y within 0.01.
        assertEquals((double) x / y, (double) r.right / r.bottom, 0.01);
    }

    private static void assertInside(Rect r) {
        // The right and bottom edges are left + width and top + height, which must not pass 640
        // and 480.
        assertTrue(r.left >= 0 && r.top >= 0 && r.left + r.right <= 640 && r.top + r.bottom <= 480);
    }
}
