/*
 * Queries the device MediaStore for external video files and turns each row into a ModelVideo
 * holding its display name and file path. There is one list method per ordering (date added,
 * duration, size and title, each ascending and descending), plus one with no sort order. All of
 * them share the same read loop and differ only in projection and sort clause. The class holds no
 * state beyond its lazily created singleton, so the methods can be called in any order and each
 * call runs a fresh query.
 */
package com.zenlavex.videoplayer2020;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Stateless helper reached through getInstance; every list method builds its result from scratch.
 */
public class Utils {

    // Singleton instance
    private static Utils mInstance;

    // Get Singleton
    public static synchronized Utils getInstance() {
        // Synchronized so two threads racing on the first call cannot each create an instance.
        if (mInstance == null) {
            mInstance = new Utils();
        }
        return mInstance;
    }


    /**
     * With a null sort order the rows come back in whatever order the provider chooses; only
     * DISPLAY_NAME and DATA are read.
     */
    public ArrayList<ModelVideo> getAllVideo(Context c) {
        ArrayList<ModelVideo> videoSet = new ArrayList<>();
        // The projection limits the cursor to the columns read below; getColumnIndexOrThrow throws
        // if a requested column is absent.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};

        // ContentResolver.query can return null; moveToFirst then throws inside the try, the catch
        // logs it, the finally skips close, and an empty list comes back.
        Cursor cursor = c.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        try {
            // The do-while reads a row before testing anything, so on an empty result the first
            // getString throws, the exception is logged, and the method returns an empty list.
            cursor.moveToFirst();

            // Each pass copies the current row into a new ModelVideo; moveToNext returns false
            // after the last row, which ends the loop.
            do {
                ModelVideo video = new ModelVideo();
                // Column indexes are looked up again on each row, though they stay the same within
                // one cursor.
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                videoSet.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            // A failure part-way keeps the rows read so far, so the caller may get a partial list
            // rather than an error.
            e.printStackTrace();
        } finally {
            // Guarded because query may have returned null.
            if (cursor != null) {
                // Closing in finally releases the cursor on both the normal and the exception
                // path.
                cursor.close();
            }
        }

        // A new list is returned; it holds the same ModelVideo objects as the working list.
        return new ArrayList<>(videoSet);
    }

    /**
     * DATE_ADDED ASC puts the earliest-added file first; for example, files added at times 300,
     * 100 and 200 come back as 100, 200, 300. The date column is projected for the sort but not
     * read into the model.
     */
    public ArrayList<ModelVideo> videosDateOld(Context context) {
        ArrayList<ModelVideo> oldestVideosList = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED + " ASC");

        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                oldestVideosList.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(oldestVideosList);
    }

    /**
     * Same as videosDateOld but with DESC, so the most recently added file comes first.
     */
    public ArrayList<ModelVideo> videosDateNew(Context context) {

        ArrayList<ModelVideo> newestVideosList = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");

        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                newestVideosList.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(newestVideosList);
    }

    /**
     * Sorts by DURATION ascending, shortest first: clips of 90000, 5000 and 30000 ms come back as
     * 5000, 30000, 90000.
     */
    public ArrayList<ModelVideo> videosTimeShort(Context context) {
        ArrayList<ModelVideo> videosTimeListShort = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DURATION + " ASC");
        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                videosTimeListShort.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(videosTimeListShort);

    }

    /**
     * Longest first; the only difference from videosTimeShort is the DESC keyword.
     */
    public ArrayList<ModelVideo> videosTimeLong(Context context) {
        ArrayList<ModelVideo> videosTimeListLong = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DURATION + " DESC");
        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                videosTimeListLong.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(videosTimeListLong);
    }


    /**
     * SIZE ASC lists the smallest file first: files of 10 MB, 2 MB and 5 MB come back as 2, 5, 10
     * MB.
     */
    public ArrayList<ModelVideo> videosSizeSmall(Context context) {

        ArrayList<ModelVideo> smallestSizeVideosList = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.SIZE + " ASC");

        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                smallestSizeVideosList.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(smallestSizeVideosList);

    }

    /**
     * Largest file size first.
     */
    public ArrayList<ModelVideo> videosSizeBig(Context context) {

        ArrayList<ModelVideo> largestSizeVideosList = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE};

        // Only the sort clause differs from videosSizeSmall; the read loop, error handling and
        // cleanup are the same.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.SIZE + " DESC");

        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                largestSizeVideosList.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(largestSizeVideosList);

    }


    /**
     * Ordering comes from the TITLE column while the stored name comes from DISPLAY_NAME, so the
     * list follows titles even where a title differs from the file name shown.
     */
    public ArrayList<ModelVideo> videosNameAtoZ(Context context) {

        ArrayList<ModelVideo> aToZVideosList = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.TITLE + " ASC");

        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                aToZVideosList.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(aToZVideosList);

    }

    /**
     * Reverse of videosNameAtoZ, using TITLE DESC; for example, titles b, a, c come back as c, b,
     * a.
     */
    public ArrayList<ModelVideo> videosNameZtoA(Context context) {
        ArrayList<ModelVideo> zToAVideosList = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.TITLE + " DESC");

        try {

            cursor.moveToFirst();

            do {

                ModelVideo video = new ModelVideo();
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                zToAVideosList.add(video);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>(zToAVideosList);

    }


}
