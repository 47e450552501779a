package com.zenlavex.videoplayer2020;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Fills the media-store stand-in, once a test has registered it, and opens the main screen. */
final class TestVideos {

    private TestVideos() {
    }

    /** Adds a video at /sdcard/BUCKET/NAME; its title is the name without the extension. */
    static void add(String bucket, String name, long dateAdded, long duration, long size) {
        ContentValues values = new ContentValues();
        // A null bucket yields the path /sdcard/null/NAME.
        values.put(Media.DATA, "/sdcard/" + bucket + "/" + name);
        values.put(Media.DISPLAY_NAME, name);
        // The name needs a dot: with none, lastIndexOf gives -1 and substring throws. "b.mp4"
        // gives the title "b".
        values.put(Media.TITLE, name.substring(0, name.lastIndexOf('.')));
        values.put(Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(Media.DATE_ADDED, dateAdded);
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so 300 becomes 300000.
        values.put(Media.DATE_TAKEN, dateAdded * 1000);
        values.put(Media.DURATION, duration);
        values.put(Media.SIZE, size);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The main screen as a user sees it after allowing storage access. */
    static MainActivity start() {
        return startOnTab(0);
    }

    /** The main screen after allowing storage access, with the given tab chosen. */
    static MainActivity startOnTab(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tab);
        idle();
        return activity;
    }

    /** Taps the thumbnail of the row at position. */
    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frame).performClick();
    }

    /** Runs the main looper's tasks and its next frames. */
    static void idle() {
        // Only 100 ms of looper time, so timers of 1.5 s or more, as the folder ad tests wait for,
        // do not fire here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
