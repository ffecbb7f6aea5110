/*
 * Robolectric tests that drive the launcher screen, the home menu, the tool grid and the picker by
 * clicks, then read back what each screen started. TestMedia.setUp runs before every test. Started
 * intents are read either through the activity shadow's getNextStartedActivity or through
 * TestMedia.started. Dialogs are reached with ShadowDialog.getLatestDialog, and the main looper is
 * idled after clicks so that posted work runs before the checks.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RatingBar;

import com.GamrRon.home.ads.Activity_Exit;
import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Change_Song;
import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Creation;
import com.draririo.video.converter.motion.avi.format.compressor.Videoreverse.activity.Act_Select_Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Start, the home menu, the tool grid and the single-video picker. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() {
        TestMedia.setUp();
    }

    @Test
    public void startAsksForStorageThenOpensTheHomeMenu() {
        // With storage denied, setting up HomeScreen must show the explanation dialog first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        HomeScreen splash = Robolectric.buildActivity(HomeScreen.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the runtime permission request as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        splash.findViewById(R.id.img_app_start).performClick();
        // Until the permission is granted, tapping start opens nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The test calls the result callback itself with request code 1 and result 0, which is
        // PERMISSION_GRANTED; the screen then opens Act_Slash and finishes.
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertEquals(Act_Slash.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeMenuOpensEachPart() {
        Act_Slash home = Robolectric.buildActivity(Act_Slash.class).setup().get();
        // Each tap is checked against the intent that TestMedia.started returns for home.
        home.findViewById(R.id.statscreen).performClick();
        assertEquals(Act_Mainscren.class.getName(), TestMedia.started(home).getComponent().getClassName());
        home.findViewById(R.id.mygallery).performClick();
        assertEquals(Act_Creation.class.getName(), TestMedia.started(home).getComponent().getClassName());

        home.findViewById(R.id.shareapp).performClick();
        Intent share = TestMedia.started(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must end with this app's store details query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        home.findViewById(R.id.moreapp).performClick();
        assertEquals("market://search?q=pub:SampleStudio", TestMedia.started(home).getDataString());
        // With activity checking on, a market intent that no installed app resolves throws
        // ActivityNotFoundException, so the second tap must end in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.moreapp).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoreOnlyFromTheThreshold() {
        Act_Slash home = Robolectric.buildActivity(Act_Slash.class).setup().get();
        // 4 stars open the store page; 3 stars start nothing and leave the thanks toast.
        assertEquals("market://details?id=" + home.getPackageName(), rate(home, 4).getDataString());
        rate(home, 3);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the rate dialog anew on each call, sets the stars, presses the positive button and
     * returns what that started, or null.
     */
    private static Intent rate(Act_Slash home, int stars) {
        home.findViewById(R.id.rateapp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The bar is found by type through the dialog's view tree rather than by id.
        findRating(dialog.getWindow().getDecorView()).setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Searches depth-first and returns the first RatingBar, or null when the tree holds none.
     */
    private static RatingBar findRating(android.view.View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRating(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void backLeavesThroughTheExitScreenOnlyOnline() {
        Act_Slash home = Robolectric.buildActivity(Act_Slash.class).setup().get();
        // Online, back opens Activity_Exit and finishes the home screen.
        home.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), TestMedia.started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        Act_Slash offline = Robolectric.buildActivity(Act_Slash.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the screen see no connection; back then finishes
        // without opening anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        offline.onBackPressed();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void tileSetsItsToolAndPickerOpensIt() {
        // A clip.mp4 under DCIM/Camera gives the picker one entry, at position 0.
        File video = TestMedia.video("DCIM/Camera", "clip.mp4", 320, 240, 1, false);
        Act_Mainscren grid = Robolectric.buildActivity(Act_Mainscren.class).setup().get();
        grid.findViewById(R.id.imview_9).performClick();
        // Tapping imview_9 stores 5 in GlobalClass.selectedIndex and opens the picker.
        assertEquals(5, GlobalClass.selectedIndex);
        Intent pickerIntent = TestMedia.started(grid);
        assertEquals(Act_Select_Video.class.getName(), pickerIntent.getComponent().getClassName());

        // The picker is built with the same intent the grid started, so it sees whatever extras
        // the grid put on it.
        Act_Select_Video picker = Robolectric.buildActivity(Act_Select_Video.class, pickerIntent).setup().get();
        TestMedia.tapVideo(picker.findViewById(R.id.rvImageAlbum), 0);
        Intent tool = TestMedia.started(picker);
        assertEquals(Act_Change_Song.class.getName(), tool.getComponent().getClassName());
        // The tool receives the path and the file name as extras, the picker records the path in
        // lastDirectory, and picking a single video leaves selectedVideos empty.
        assertEquals(video.getPath(), tool.getStringExtra("VideoPath"));
        assertEquals("clip.mp4", tool.getStringExtra("VideoName"));
        assertEquals(video.getPath(), GlobalClass.lastDirectory);
        assertEquals(0, GlobalClass.selectedVideos.size());
    }
}
