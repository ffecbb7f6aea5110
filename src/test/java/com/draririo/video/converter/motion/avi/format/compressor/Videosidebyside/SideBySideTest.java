/*
 * Runs Act_Side_Side end to end: it opens the Camera folder, picks clips from the folder's grid,
 * and presses save first with one clip picked and then with two. Videos are loaded into
 * GlobalClass before the screen opens. The grid position used to find a file comes from
 * GlobalClass.instance.getVideosInBucket for the current bucket. In the expected output both clips
 * sit at the first clip's height, so the 640x480 clip is scaled to 320x240 beside the 320x240 one,
 * giving 640x240 with sound.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videosidebyside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.GlobalClass;
import com.draririo.video.converter.motion.avi.format.compressor.TestMedia;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.storage.FolderAdapter;
import app.storage.FolderImageAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SideBySideTest {
    private File small, large;

    @Before
    public void setUp() {
        TestMedia.setUp();
        small = TestMedia.video("DCIM/Camera", "small clip.mp4", 320, 240, 2, true);
        large = TestMedia.video("DCIM/Camera", "large.mp4", 640, 480, 2, false);
        // As the home screen and the side-by-side tile leave things.
        GlobalClass.instance.loadVideos();
        GlobalClass.selectedVideos.clear();
    }

    /** Taps the Camera folder, where the clips are. */
    private static void openCamera(Act_Side_Side activity) {
        RecyclerView folders = activity.findViewById(R.id.rvAlbum);
        // Only laid-out children are scanned, so the Camera folder must be among them.
        for (int i = 0; i < folders.getChildCount(); i++) {
            FolderAdapter.FolderHolder row = (FolderAdapter.FolderHolder) folders.getChildViewHolder(folders.getChildAt(i));
            if (row.nameView.getText().toString().equals("Camera")) {
                row.clickArea.performClick();
            }
        }
        // Gives the folder's grid time to fill before a cell is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the grid cell of the file once its thumbnail has loaded. */
    private static void pick(Act_Side_Side activity, File file) {
        int position = 0;
        // The position is found by imagePath in the bucket's list, which the grid's adapter
        // positions follow. A file that is not in the list runs past the end and throws.
        while (!GlobalClass.instance.getVideosInBucket(GlobalClass.instance.currentBucketId).get(position).imagePath.equals(file.getPath())) {
            position++;
        }
        RecyclerView grid = activity.findViewById(R.id.rvImageAlbum);
        FolderImageAdapter.FolderImageHolder holder = (FolderImageAdapter.FolderImageHolder) grid.findViewHolderForAdapterPosition(position);
        // Waits for the thumbnail so the cell is fully bound before the tap.
        TestMedia.waitFor(() -> holder.thumbnail.getDrawable() != null, 30);
        holder.selectArea.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void setsTwoClipsSideBySideAtTheFirstOnesHeight() {
        Act_Side_Side activity = Robolectric.buildActivity(Act_Side_Side.class).setup().get();
        openCamera(activity);
        pick(activity, small);
        activity.findViewById(R.id.ivBtnNext).performClick();
        // With only one clip picked, the screen refuses and stays open.
        assertEquals("Select exactly two videos to set side by side", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        pick(activity, large);
        activity.findViewById(R.id.ivBtnNext).performClick();
        TestMedia.waitFor(activity::isFinishing, 60);
        Intent share = TestMedia.started(activity);
        assertEquals(Act_Share.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(out.getPath(), out.getPath().matches(
                ".*/DCIM/AllFormatDream/SideBySide_\\d{4}_[A-Z][a-z]{2}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        // 320 + 320 wide by 240 high, and an audio stream is present.
        assertEquals("video,640,240\naudio", TestMedia.probe(out, "stream=codec_type,width,height"));
    }
}
