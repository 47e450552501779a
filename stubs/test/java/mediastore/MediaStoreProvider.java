// Stand-in for the device's media store, which Robolectric lacks: a content provider over an SQLite
// table with the MediaStore.Video columns that the app reads and sorts by, filled by a scan of a
// folder as a device's media scanner would. Registered by the start and the tests, never declared in
// the app's manifest.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    /** Every cursor handed out since the last register, so that a test can see each one closed. */
    public static final List<Cursor> cursors = new ArrayList<>();

    private SQLiteDatabase db;

    /** Serves the authority "media", as a device's media provider does. */
    public static void register() {
        cursors.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds a row for each video file in dir and its subfolders. */
    public static void scan(Context context, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scan(context, file);
            } else if (name.toLowerCase().matches(".*\\.(mp4|m4v|3gp|mov|mkv|webm|avi)")) {
                ContentValues values = new ContentValues();
                values.put(Media.DATA, file.getAbsolutePath());
                values.put(Media.DISPLAY_NAME, name);
                values.put(Media.TITLE, name.substring(0, name.lastIndexOf('.')));
                values.put(Media.SIZE, file.length());
                values.put(Media.DATE_ADDED, file.lastModified() / 1000);
                values.put(Media.DATE_TAKEN, file.lastModified());
                values.put(Media.BUCKET_DISPLAY_NAME, dir.getName());
                values.put(Media.DURATION, duration(file));
                context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    /** The duration in milliseconds from the MP4 movie header, or 0 where there is none. */
    private static long duration(File file) {
        // Only MP4-family files get a duration here; a device's scanner also reads mkv and webm.
        if (!file.getName().toLowerCase().matches(".*\\.(mp4|m4v|3gp|mov)")) {
            return 0;
        }
        try (IsoFile iso = new IsoFile(file)) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            return header.getDuration() * 1000 / header.getTimescale();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, " + Media.DATA + " TEXT, "
                + Media.DISPLAY_NAME + " TEXT, " + Media.TITLE + " TEXT COLLATE NOCASE, " + Media.DATE_ADDED + " INTEGER, "
                + Media.DATE_TAKEN + " INTEGER, " + Media.DURATION + " INTEGER, " + Media.SIZE + " INTEGER, "
                + Media.BUCKET_DISPLAY_NAME + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored, so any URI under "media" reads this video table, unlike the device's
        // per-type tables.
        Cursor cursor = db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing here; the device's provider deletes the matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
