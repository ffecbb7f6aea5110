// Stand-in for the device's media store (host part): the provider of authority "media". Its video and
// audio tables hold the files found under the emulated external storage (scanned again at each query,
// skipping hidden files and folders as the device does) and the rows callers insert. Any volume name is accepted
// (content://media/<volume>/video/media, .../audio/media); inserts answer content://media/external/<table>/media/<id>.
// Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] TYPES = {"mp4", "video/mp4", "mkv", "video/x-matroska", "avi", "video/avi",
            "mov", "video/quicktime", "flv", "video/x-flv", "m4v", "video/x-m4v", "3gp", "video/3gpp",
            "mp3", "audio/mpeg", "aac", "audio/aac", "m4a", "audio/mp4", "wav", "audio/x-wav", "ogg", "audio/ogg"};
    private static final String COLUMNS = " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name,"
            + " title, bucket_id, bucket_display_name, datetaken, date_added, date_modified, duration, _size, mime_type,"
            + " is_music, artist, width, height)";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video" + COLUMNS);
        db.execSQL("CREATE TABLE audio" + COLUMNS);
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableOf(uri);
        scan(Environment.getExternalStorageDirectory());
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = tableOf(uri);
        String path = values.getAsString("_data");
        ContentValues row = describe(new File(path), mimeOf(path));
        row.putAll(values);
        long id = idOf(table, path);
        if (id >= 0) {
            row.put("_id", id);
        }
        id = db.replace(table, null, row);
        return ContentUris.withAppendedId(Uri.parse("content://media/external/" + table + "/media"), id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(tableOf(uri), values, selection, selectionArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes only the row, and the file stays on disk, so the next query's scan adds it back
        // under a new id; the real provider deletes the file too.
        return db.delete(tableOf(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // The real provider names a MIME type for its URIs; this one always gives null.
        return null;
    }

    private static String tableOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 3 || !segments.get(2).equals("media")
                || !(segments.get(1).equals("video") || segments.get(1).equals("audio"))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return segments.get(1);
    }

    private static String mimeOf(String path) {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (int i = 0; i < TYPES.length; i += 2) {
            if (TYPES[i].equals(extension)) {
                return TYPES[i + 1];
            }
        }
        return null;
    }

    private long idOf(String table, String path) {
        try (Cursor cursor = db.query(table, new String[]{"_id"}, "_data=?", new String[]{path}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /** Adds a row for each media file under dir that has none yet. */
    private void scan(File dir) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String mime = mimeOf(file.getName());
            if (file.getName().startsWith(".")) {
                continue;
            } else if (file.isDirectory()) {
                scan(file);
            } else if (mime != null && idOf(mime.substring(0, 5), file.getAbsolutePath()) < 0) {
                db.insert(mime.substring(0, 5), null, describe(file, mime));
            }
        }
    }

    /** The columns the device's scanner fills in for one file. */
    private static ContentValues describe(File file, String mime) {
        String name = file.getName();
        File parent = file.getAbsoluteFile().getParentFile();
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", parent.getName());
        row.put("datetaken", file.lastModified());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("_size", file.length());
        row.put("mime_type", mime);
        boolean audio = mime != null && mime.startsWith("audio");
        row.put("is_music", audio);
        row.put("artist", audio ? MediaStore.UNKNOWN_STRING : null);
        // ffprobe prints "width,height" of the first video stream (if any), then the duration in seconds.
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:format=duration", "-of", "csv=p=0", file.getAbsolutePath()).start();
            String[] lines = new String(process.getInputStream().readAllBytes()).trim().split("\n");
            if (lines[0].contains(",")) {
                row.put("width", Integer.parseInt(lines[0].split(",")[0]));
                row.put("height", Integer.parseInt(lines[0].split(",")[1]));
            }
            row.put("duration", (long) (Double.parseDouble(lines[lines.length - 1]) * 1000));
        } catch (Exception e) {
            // not a readable media file: no duration
        }
        return row;
    }
}
