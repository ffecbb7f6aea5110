/*
 * Application object that keeps the app's shared state in fields, many of them static: videos from
 * the media store grouped by bucket, the selected videos and paths, a default output size, and
 * static helpers for network checks and memory logging. onCreate publishes the instance, loads the
 * videos when storage permission allows, and records the first launch time. Each call to
 * loadVideos rebuilds bucketIds, bucketVideos and videos from scratch, so readers see the media
 * store as it was at the last call. Activities call it again after permission results and
 * restarts.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation.Act_Change_Song;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.storage.FileInfo;
import app.storage.ImageData;

public class GlobalClass extends MultiDexApplication {
    public static ArrayList<ImageData> selectedVideos = new ArrayList<>();
    /**
     * The default output size is 480 wide by 854 high, which is a portrait frame.
     */
    public static int videoWidth = 480;
    public static int videoHeight = 854;
    /**
     * Set in onCreate and null before that. Other classes reach the loader through this field.
     */
    public static GlobalClass instance = null;
    public static ArrayList<ImageData> videos = new ArrayList<>();
    public ImageData selectedVideo;
    public float speed;

    public FileInfo trimmedSong;
    public boolean initialized = false;
    public ArrayList<String> bucketNames = new ArrayList<>();
    public ArrayList<String> bucketIds;
    public int minSize = Integer.MAX_VALUE;
    public float maxSizeMb = 8;
    public float aspectRatio = 2;
    public String currentBucketId = "";
    public static int selectedIndex = 0;
    public static String lastDirectory;
    public static ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Maps each bucket id to its videos in query order, newest first. It is null until loadVideos
     * first runs.
     */
    public static HashMap<String, ArrayList<ImageData>> bucketVideos;

    static {
        // Reading the field makes sure Act_Change_Song is initialised together with this class.
        int songIndex = Act_Change_Song.DEFAULT_INDEX;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns true for a network that is connected or still connecting. No active network
        // gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static void logMemoryUsage() {
        // Free-memory estimate in MB: maximum heap, minus used Java heap (total minus free), minus
        // allocated native bytes, all divided by 1048576. For example, max 256 MB, total 100, free
        // 20 and native 30 gives 256 − 80 − 30 = 146.
        Log.e("TAG", "free memory own method = " + (((Double.valueOf((double) Runtime.getRuntime().maxMemory()) - (Double.valueOf((double) Runtime.getRuntime().totalMemory()) - Double.valueOf((double) Runtime.getRuntime().freeMemory()))) - Double.valueOf((double) Debug.getNativeHeapAllocatedSize())) / Double.valueOf(1048576.0d)));
    }

    public static void logNativeHeapUsage() {
        double allocated = (double) Debug.getNativeHeapAllocatedSize();
        Double allocatedMb = Double.valueOf(allocated / 1048576.0d);
        double heapSize = (double) Debug.getNativeHeapSize();
        Double heapSizeMb = Double.valueOf(heapSize / 1048576.0d);
        double heapFree = (double) Debug.getNativeHeapFreeSize();
        Double heapFreeMb = Double.valueOf(heapFree / 1048576.0d);
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        Log.d("tag", "debug. =================================");
        Log.d("tag", "debug.heap native: allocated " + decimalFormat.format(allocatedMb) + "MB of " + decimalFormat.format(heapSizeMb) + "MB (" + decimalFormat.format(heapFreeMb) + "MB free)");
        // These Java heap figures are divided by 1048576 as longs before formatting, so they show
        // whole MB with ".00". For example, 157286400 bytes is shown as 150.00.
        Log.d("tag", "debug.memory: allocated: " + decimalFormat.format(Double.valueOf((double) (Runtime.getRuntime().totalMemory() / 1048576))) + "MB of " + decimalFormat.format(Double.valueOf((double) (Runtime.getRuntime().maxMemory() / 1048576))) + "MB (" + decimalFormat.format(Double.valueOf((double) (Runtime.getRuntime().freeMemory() / 1048576))) + "MB free)");
    }

    @SuppressLint("Range")
    public void loadVideos() {
        bucketIds = new ArrayList<String>();
        bucketVideos = new HashMap<>();
        // Every video listed, with its id, for Act_Swap_Video's lookups by id.
        videos = new ArrayList<>();
        // Reads file path, id, bucket name, bucket id and date taken, with rows sorted newest
        // first by datetaken.
        String[] projection = new String[]{"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"};
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        // An empty result leaves all three collections empty and leaves currentBucketId as it was.
        if (query.moveToFirst()) {
            int columnIndex_bucketName = query.getColumnIndex("bucket_display_name");
            int columnIndex_bucketId = query.getColumnIndex("bucket_id");
            // currentBucketId comes from the first row, the newest one, even when that row is a
            // .gif.
            currentBucketId = query.getString(columnIndex_bucketId);
            do {
                ImageData imageData = new ImageData();
                imageData.imagePath = query.getString(query.getColumnIndex("_data"));
                imageData.id = query.getString(query.getColumnIndex("_id"));
                // Paths ending in .gif are skipped completely: they join no bucket and are not
                // added to videos.
                if (!imageData.imagePath.endsWith(".gif")) {
                    String bucketName = query.getString(columnIndex_bucketName);
                    String bucketId = query.getString(columnIndex_bucketId);
                    // bucketIds keeps buckets in the order first seen, with no duplicates.
                    if (!bucketIds.contains(bucketId)) {
                        bucketIds.add(bucketId);
                    }
                    // A new list is created the first time a bucket appears, and put stores it.
                    // Putting an existing list again changes nothing. For example, rows A/b1,
                    // B/b2, C/b1 give bucketIds [b1, b2] and b1 → [A, C].
                    ArrayList<ImageData> bucketList = bucketVideos.get(bucketId);
                    if (bucketList == null) {
                        bucketList = new ArrayList<>();
                    }
                    imageData.folderName = bucketName;
                    bucketList.add(imageData);
                    GlobalClass.videos.add(imageData);
                    bucketVideos.put(bucketId, bucketList);
                }
            } while (query.moveToNext());
        }
        query.close();
    }

    public ArrayList<ImageData> getVideosInBucket(String id) {
        // Needs loadVideos to have run at least once. An unknown id returns a new empty list that
        // is not stored in the map, so adding to it changes no shared state. A known id returns
        // the live list.
        ArrayList<ImageData> videos = bucketVideos.get(id);
        return videos == null ? new ArrayList<ImageData>() : videos;
    }

    public void removeVideo(int index) {
        // An index past the end is ignored; a negative one throws. The removed item's
        // imageCount drops by one.
        if (index < selectedVideos.size()) {
            selectedVideos.remove(index).imageCount--;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getApplicationContext();
        instance = this;
        PreferenceManager.getDefaultSharedPreferences(this);
        // Videos load at startup unless the device runs API 23 or later and WRITE_EXTERNAL_STORAGE
        // is not granted. Below API 23 they always load.
        if (!(Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            loadVideos();
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // FIRST_LAUNCH is written only once, as the current epoch milliseconds, and is never
        // overwritten afterwards.
        if (!sharedPreferences.contains("FIRST_LAUNCH")) {
            sharedPreferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }
        MultiDex.install(this);
    }
}
