/*
 * Feeds real files through the app under Robolectric and records every screen it reaches. start
 * stages the media files and the provider, opens the launcher activity, clears the permission
 * dialog if one shows, and taps start. open builds each activity and hands its decor view to show.
 * show prints the visible texts through print and draws the view into a PNG.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.storage.FileUtils;
import host.MediaStoreProvider;

/**
 * The start command (README): the app as the device runs it, under Robolectric. The videos and songs of the folder
 * given as -Dmedia are copied into the emulated DCIM and Music folders behind the media store; the launcher activity
 * starts, the user grants storage and taps start. Each screen reached prints its visible texts and is saved as a PNG
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The directory two levels above FileUtils.appDir becomes the emulated external storage
        // root, under which Music and DCIM/Camera are filled.
        File root = FileUtils.appDir.getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Without -Dmedia the working directory is scanned; listFiles gives null for a path that
        // is not a directory, and the loop then copies nothing.
        File[] media = new File(System.getProperty("media", ".")).listFiles();
        for (File file : media == null ? new File[0] : media) {
            String name = file.getName().toLowerCase();
            // The extension alone decides the folder, case-insensitively: Song.MP3 goes to
            // Music/Song.MP3, while clip.mov and any other file go to DCIM/Camera.
            boolean song = name.endsWith(".mp3") || name.endsWith(".aac") || name.endsWith(".m4a") || name.endsWith(".wav");
            File to = new File(root, (song ? "Music/" : "DCIM/Camera/") + file.getName());
            to.getParentFile().mkdirs();
            Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The provider is registered after the copying, under the media authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        Dialog permission = ShadowDialog.getLatestDialog();
        // Skipped when no dialog is showing, so the run works whether or not the screen asks.
        if (permission != null && permission.isShowing()) {
            show(permission.getWindow().getDecorView(), "splash-permission");
            ((android.app.AlertDialog) permission).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            // Both permissions are granted in the shadow first, then the callback receives request
            // code 1 and two 0 results, each PERMISSION_GRANTED.
            splash.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0, 0});
        }
        splash.findViewById(com.draririo.format.converter.motion.avi.format.compressor.R.id.img_app_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains only the intents the splash screen started; screens opened here are not polled,
        // so their own navigation is not followed.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) { // not the system's permission request
                open(next);
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The component's class name is loaded reflectively, and setup runs create, start and
        // resume before the looper is idled.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    private static void show(View root, String name) throws Exception {
        System.out.println("== " + name);
        print(root);
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        // At least 1 by 1, since Bitmap.createBitmap rejects a zero width or height from a view
        // that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false for a hidden view and for all of its children, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; Buttons and EditTexts print too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
