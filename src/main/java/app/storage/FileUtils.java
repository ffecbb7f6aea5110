/*
 * Defines the app's folders under the public DCIM directory and creates the hidden temp folders
 * when the class is first loaded. It also offers recursive deletion and a duration formatter. The
 * two rescan methods delete every entry of the temp or merge folder, then start a media scan on
 * each deleted path. Deleted sizes add up in the static totalDeletedBytes counter, which all
 * callers share; only the static initializer sets it to zero.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * Each instance connects when it is built, scans its single path once connected, and
     * disconnects when that scan completes. Callers only construct it and keep no reference.
     */
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public MediaScannerConnection scanner;
        public String filePath;

        @Override
        public void onMediaScannerConnected() {
            this.scanner.scanFile(this.filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.scanner.disconnect();
        }

        public MediaScanClient(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }
    }

    public static File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AllFormatDream");
    public static File mergeDir = new File(appDir, "/Video_Merge");
    public static String listFileName = "videolist.txt";
    public static File listFile = new File(appDir, listFileName);
    public static final File tempDir = new File(appDir, ".temp");
    public static final File tempAudioFile;
    /**
     * Running total of File.length() values summed by deleteRecursively, for files and directories
     * alike.
     */
    public static long totalDeletedBytes;

    static {
        new File(appDir, ".tempZIP");
        tempAudioFile = new File(appDir, ".temp_audio");
        File tempVideoDir = new File(tempDir, ".temp_vid");
        new File(appDir, ".frame.png");
        totalDeletedBytes = 0;
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        System.getenv("EXTERNAL_STORAGE");
        System.getenv("SECONDARY_STORAGE");
        // The folders are created once, on first class load. mkdirs also creates any missing
        // parents, such as appDir.
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        if (!tempVideoDir.exists()) {
            tempVideoDir.mkdirs();
        }
    }


    /**
     * Deletes children depth-first before the folder itself, because File.delete removes only
     * empty directories. It returns true only when the given file itself was deleted; child
     * results are ignored, so a folder that keeps an undeletable child returns false. Null or
     * missing input returns false.
     */
    public static boolean deleteRecursively(File file) {
        boolean deleted = false;
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File child : listFiles) {
                        deleteRecursively(child);
                    }
                }
                totalDeletedBytes += file.length();
                if (file.delete()) {
                    deleted = true;
                }
            } else {
                totalDeletedBytes += file.length();
                if (file.delete()) {
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * Each entry is deleted before its scan client is created, so the scanner is given a path that
     * no longer exists. Only the contents are removed; tempDir itself stays.
     */
    public static void rescanTempDir(Context context) {
        // listFiles is null when the folder is missing or can't be listed.
        File[] files = tempDir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteRecursively(file);
                new MediaScanClient(context, file);
            }
        }
    }

    /**
     * Works like rescanTempDir, but on the merge output folder. mergeDir itself is kept.
     */
    public static void rescanMergeDir(Context context) {
        // listFiles is null when the folder is missing or can't be listed.
        File[] files = mergeDir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteRecursively(file);
                new MediaScanClient(context, file);
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once an hour is reached. For example,
     * 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, so "01:02:05"; 65,000 ms gives
     * "01:05". Anything under one second, negatives included, returns "00:00".
     */
    @SuppressLint({"DefaultLocale"})
    public static String formatDuration(long millis) {
        if (millis < 1000) {
            return String.format("%02d:%02d", new Object[]{Integer.valueOf(0), Integer.valueOf(0)});
        }
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long totalMinutes = totalSeconds / 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        return hours == 0 ? String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}) : String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});
    }
}
