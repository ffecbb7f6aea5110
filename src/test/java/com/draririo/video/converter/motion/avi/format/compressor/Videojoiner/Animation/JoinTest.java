/*
 * Robolectric tests of the join flow on a 360x640 dp screen. setUp makes three clips in
 * DCIM/Camera and dates b and c one and two seconds before a, then reloads GlobalClass's video
 * list and clears the shared selection. picker opens Act_Multi_Select_Video in the Camera folder,
 * pick waits for a cell's thumbnail and taps it, and arrange picks all three clips, taps next and
 * builds Act_Swap_Video from the intent the picker started. drag and swipe feed touch streams to
 * the arrange list's item touch handling. The tests check GlobalClass.selectedVideos and
 * selectedPaths, which are static and outlive each activity.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.storage.FolderAdapter;
import app.storage.FolderImageAdapter;
import app.storage.ImageData;
import app.storage.SelectedImagesAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class JoinTest {

    @Before
    public void setUp() {
        TestMedia.setUp();
        File a = TestMedia.video("DCIM/Camera", "a.mp4", 352, 288, 2, true);
        // Modification times are set relative to a, so the newest-first order a, b, c, i.e. grid
        // positions 0, 1 and 2, does not depend on how long generation took.
        TestMedia.video("DCIM/Camera", "b.mp4", 640, 360, 3, true).setLastModified(a.lastModified() - 1000);
        TestMedia.video("DCIM/Camera", "c.mp4", 288, 352, 4, true).setLastModified(a.lastModified() - 2000);
        // As the home screen and the join tile leave things.
        GlobalClass.instance.loadVideos();
        // selectedVideos is static, so it would otherwise still hold the previous test's picks.
        GlobalClass.selectedVideos.clear();
    }

    /** Lets clicks, layout and item animations settle. */
    private static void idle() {
        // idleFor moves the looper clock 500 ms forward, so delayed posts such as item animations
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the join picker as the tile does and taps the Camera folder, where the clips are. */
    private static Act_Multi_Select_Video picker() {
        Act_Multi_Select_Video activity = Robolectric.buildActivity(Act_Multi_Select_Video.class).setup().get();
        folder(activity, "Camera");
        return activity;
    }

    private static void folder(Act_Multi_Select_Video activity, String name) {
        RecyclerView folders = activity.findViewById(R.id.rvAlbum);
        // Only the rows laid out as children are checked; every row whose name matches is tapped,
        // and nothing fails if none matches.
        for (int i = 0; i < folders.getChildCount(); i++) {
            FolderAdapter.FolderHolder row = (FolderAdapter.FolderHolder) folders.getChildViewHolder(folders.getChildAt(i));
            if (row.nameView.getText().toString().equals(name)) {
                row.clickArea.performClick();
            }
        }
        idle();
    }

    private static FolderImageAdapter.FolderImageHolder cell(Act_Multi_Select_Video activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rvImageAlbum);
        // This returns null for a position with no laid-out holder.
        return (FolderImageAdapter.FolderImageHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /** Taps the grid cell at the position once its thumbnail has loaded. */
    private static void pick(Act_Multi_Select_Video activity, int position) {
        FolderImageAdapter.FolderImageHolder holder = cell(activity, position);
        // Thumbnails arrive later through the looper, so the tap waits up to 30 s for the
        // drawable.
        TestMedia.waitFor(() -> holder.thumbnail.getDrawable() != null, 30);
        holder.selectArea.performClick();
        idle();
    }

    private static String badge(Act_Multi_Select_Video activity, int position) {
        return cell(activity, position).countView.getText().toString();
    }

    private static String count(Act_Multi_Select_Video activity) {
        return ((TextView) activity.findViewById(R.id.tvImageCount)).getText().toString();
    }

    /** Picks all three clips, taps next and opens the arrange screen it starts. */
    private static Act_Swap_Video arrange() {
        Act_Multi_Select_Video picker = picker();
        for (int i = 0; i < 3; i++) {
            pick(picker, i);
        }
        assertEquals("3", count(picker));
        picker.findViewById(R.id.ivBtnNext).performClick();
        // Next starts the arrange screen only after background work, so the test waits with peek,
        // which leaves the intent in place for started to consume.
        TestMedia.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null, 30);
        Intent intent = TestMedia.started(picker);
        assertEquals(Act_Swap_Video.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Swap_Video.class, intent).setup().get();
    }

    @Test
    public void arrangesThenJoinsAndOpensShare() throws Exception {
        // The picker lists the newest first: a (352x288, 2 s), b (640x360, 3 s), c (288x352, 4 s).
        Act_Swap_Video swap = arrange();
        RecyclerView list = swap.findViewById(R.id.rvVideoAlbum);
        // Dragging a from position 0 past b gives the order b, a, c, and swiping position 2
        // removes c.
        drag(list, 0, 1);
        swipe(list, 2);
        swap.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(swap::isFinishing, 120);
        Intent share = TestMedia.started(swap);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(out.getPath(), out.getPath().matches(
                ".*/DCIM/AllFormatDream/VideoMerge_\\d{4}_[A-Z][a-z]{2}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        // The output must be one 480x480 video stream followed by an audio stream, with a duration
        // of 3 + 2 = 5 s, give or take 0.3.
        assertEquals("video,480,480\naudio", TestMedia.probe(out, "stream=codec_type,width,height"));
        assertEquals(5.0, TestMedia.duration(out), 0.3);
        // b comes first: 640x360 fills 480x270, with black rows 0 to 104 above it.
        File top = File.createTempFile("top", ".gray");
        // One frame at 1 s, still inside b's 3 seconds, is cropped to rows 60 to 99 across the
        // full width, all within the black band. The frame is written as raw gray, one byte per
        // pixel.
        TestMedia.ffmpeg("-ss", "1", "-i", out.getPath(), "-frames:v", "1", "-vf", "crop=480:40:0:60",
                "-f", "rawvideo", "-pix_fmt", "gray", top.getPath());
        for (byte pixel : Files.readAllBytes(top.toPath())) {
            // The byte is read unsigned, and any luma value below 40 counts as black.
            assertTrue(pixel + " is not black", (pixel & 0xff) < 40);
        }
    }

    @Test
    public void copiesSameNamedClipsApartAndJoinsNoMissingCopy() {
        // Both clips share a name but differ in length (1 s and 2 s), so their files differ in
        // size.
        File trip = TestMedia.video("DCIM/Trip", "clip.mp4", 160, 120, 1, false);
        File party = TestMedia.video("DCIM/Party", "clip.mp4", 160, 120, 2, false);
        GlobalClass.instance.loadVideos();
        Act_Multi_Select_Video picker = picker();
        folder(picker, "Trip");
        pick(picker, 0);
        folder(picker, "Party");
        pick(picker, 0);
        picker.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null, 30);
        assertEquals(Act_Swap_Video.class.getName(), TestMedia.started(picker).getComponent().getClassName());
        // The first copy must match Trip's file and the second Party's in size; a shared copy
        // would have been overwritten, and both lengths would then be the same.
        assertEquals(trip.length(), new File(GlobalClass.selectedPaths.get(0)).length());
        assertEquals(party.length(), new File(GlobalClass.selectedPaths.get(1)).length());

        // started has already consumed the first intent, so a null peek after the second tap shows
        // that no further screen was started.
        assertTrue(party.delete());
        picker.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(() -> "A video could not be copied, Please try Again".equals(ShadowToast.getTextOfLatestToast()), 30);
        assertTrue(shadowOf(picker).peekNextStartedActivity() == null);
    }

    @Test
    public void picksTwoToFiveWithBadgesThatFollowThePane() {
        Act_Multi_Select_Video activity = picker();
        // A single pick is refused with a toast, and nothing is started.
        pick(activity, 0);
        activity.findViewById(R.id.ivBtnNext).performClick();
        assertEquals("Select at list two format for merge or join", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);

        // Tapping the same cell four more times adds the same clip again, so its badge reads 5.
        for (int i = 0; i < 4; i++) {
            pick(activity, 0);
        }
        assertEquals("5", badge(activity, 0));
        // A sixth pick is refused, and the count stays at 5.
        pick(activity, 1);
        assertEquals("Select maximum 5 format for merge or join", ShadowToast.getTextOfLatestToast());
        assertEquals("5", count(activity));

        RecyclerView pane = activity.findViewById(R.id.rvSelectedImagesList);
        ((SelectedImagesAdapter.SelectedImageHolder) pane.findViewHolderForAdapterPosition(0)).removeButton.performClick();
        idle();
        assertEquals("4", count(activity));
        assertEquals("4", badge(activity, 0));

        // A tap on the pane's header opens the pane over the grid with just the picks; back closes it.
        View header = activity.findViewById(R.id.settings_pane_header);
        int[] at = new int[2];
        header.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up are sent through the window's decor view at the header's centre, so they
            // travel the view tree as a real tap would.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + header.getWidth() / 2f, at[1] + header.getHeight() / 2f, 0));
        }
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.default_home_screen_panel).getVisibility());
        assertEquals(4, pane.getAdapter().getItemCount());
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.default_home_screen_panel).getVisibility());
        assertTrue(!activity.isFinishing());
    }

    /** Long-presses the cell at from, then drags it a little past the cell at to. */
    private static void drag(RecyclerView list, int from, int to) {
        View cell = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // The +10 carries the finger a little past the target cell's top-left corner.
        float dx = target.getLeft() - cell.getLeft() + 10, dy = target.getTop() - cell.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 1 s after the down event goes past the long-press timeout, which starts the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps, with 50 ms between them, let the list see a gradual move and swap
            // the cells on the way.
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + i * dx / 10, y + i * dy / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Two seconds let the drop and its settle animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Drags a finger from the cell's right edge leftwards, across the list's width. */
    private static void swipe(RecyclerView list, int position) {
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // The finger starts 5 px inside the cell's right edge.
        float x = cell.getRight() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps, 20 ms apart, carry the finger a full list width to the left.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - list.getWidth(), y, 0));
        // Two seconds let the swipe-out animation and the removal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstClipDragsAndTheOthersSwipeAway() {
        Act_Swap_Video swap = arrange();
        RecyclerView list = swap.findViewById(R.id.rvVideoAlbum);
        // 15 is UP | DOWN | LEFT | RIGHT (1 | 2 | 4 | 8) as drag flags, with 0 swipe flags, so the
        // first clip can be dragged but not swiped.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(15, 0),
                swap.touchCallback.getMovementFlags(list, list.findViewHolderForAdapterPosition(0)));

        ImageData first = GlobalClass.selectedVideos.get(0);
        ImageData second = GlobalClass.selectedVideos.get(1);
        // With no swipe flags, a swipe on position 0 must leave all three clips.
        swipe(list, 0);
        assertEquals(3, GlobalClass.selectedVideos.size());
        // Swiping position 1 must remove exactly the second clip, from the shared list, from the
        // adapter and from the list's children.
        swipe(list, 1);
        assertEquals(2, GlobalClass.selectedVideos.size());
        assertTrue(GlobalClass.selectedVideos.contains(first));
        assertTrue(!GlobalClass.selectedVideos.contains(second));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
    }
}
