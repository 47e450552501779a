/*
 * Exercises the folders tab over a media store filled by TestVideos. It covers grouping by folder
 * with the newest video first, opening a folder into FolderFilesActivity, playing a file, and how
 * an interstitial ad delays the folder from opening. The fills for both ad networks are static
 * switches, so they are reset after every test.
 */
package com.zenlavex.videoplayer2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videoplayer2020.activity.FolderFilesActivity;
import com.zenlavex.videoplayer2020.fragments.VideosFolderwiseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import mediastore.MediaStoreProvider;
import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    @After
    public void noFill() {
        com.facebook.ads.AdNetwork.testFill = null;
        com.google.android.gms.ads.AdNetwork.testFill = false;
    }

    /**
     * Camera gets two videos and Movies one, and the dates added 100, 300 and 200 place the Movies
     * video between the two Camera ones.
     */
    private static MainActivity startOnFolders() {
        MediaStoreProvider.register();
        TestVideos.add("Camera", "a.mp4", 100, 1, 1);
        TestVideos.add("Movies", "b.mp4", 300, 1, 1);
        TestVideos.add("Camera", "c.mp4", 200, 1, 1);
        return TestVideos.startOnTab(1);
    }

    @Test
    public void videosGroupedByFolderOpenOnTheTappedFolderAndPlay() {
        MainActivity activity = startOnFolders();
        // Newest video first: Movies (b), then Camera (c, a).
        assertEquals(2, VideosFolderwiseFragment.all_images.size());
        assertEquals("Movies", VideosFolderwiseFragment.all_images.get(0).getFolder());
        assertEquals(Arrays.asList("c.mp4", "a.mp4"), VideosFolderwiseFragment.all_images.get(1).getAllImageName());
        // Every cursor the provider handed out must be closed by the time the tab has loaded.
        for (Cursor cursor : MediaStoreProvider.cursors) {
            assertTrue(cursor.isClosed());
        }

        // Position 1 is the Camera folder, whose index FolderFilesActivity reads from the extra
        // "value".
        TestVideos.tap(activity.findViewById(R.id.folderWiseRecycleView), 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderFilesActivity.class.getName(), open.getComponent().getClassName());
        FolderFilesActivity folder = Robolectric.buildActivity(FolderFilesActivity.class, open).setup().get();
        TestVideos.idle();
        RecyclerView files = folder.findViewById(R.id.folderFileList);
        assertEquals(2, files.getAdapter().getItemCount());
        // Row 1 is a.mp4 because the folder keeps c.mp4 (date 200) ahead of a.mp4 (date 100).
        assertEquals("a.mp4", ((TextView) files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.displayName)).getText());

        TestVideos.tap(files, 1);
        Intent play = shadowOf(folder).getNextStartedActivity();
        assertEquals(GiraffePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the file path that TestVideos builds as /sdcard/BUCKET/NAME.
        assertEquals("/sdcard/Camera/a.mp4", play.getStringExtra("url"));
    }

    /**
     * Shared by the tests for both networks: with a loaded interstitial, the tap starts nothing at
     * first, the folder opens once the ad is done, and it opens exactly once.
     */
    private void assertFolderOpensOnlyOnceTheAdIsClosed() {
        MainActivity activity = startOnFolders();
        TestVideos.tap(activity.findViewById(R.id.folderWiseRecycleView), 0);
        TestVideos.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The next ad fails to load; that does not open the folder a second time.
        noFill();
        // The default of -1 tells a missing extra apart from the real index 0 of the Movies
        // folder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("value", -1));
        TestVideos.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLoadedAudienceNetworkInterstitialShowsBeforeTheFolderOpens() {
        // Any non-null array marks a fill, and the four null texts are enough for an interstitial.
        com.facebook.ads.AdNetwork.testFill = new String[4];
        assertFolderOpensOnlyOnceTheAdIsClosed();
    }

    @Test
    public void aLoadedAdMobInterstitialShowsBeforeTheFolderOpens() {
        com.google.android.gms.ads.AdNetwork.testFill = true;
        assertFolderOpensOnlyOnceTheAdIsClosed();
    }

    @Test
    public void anAudienceNetworkInterstitialThatExpiredOpensTheFolderWhenItFailsToShow() {
        com.facebook.ads.AdNetwork.testFill = new String[4];
        MainActivity activity = startOnFolders();
        // An hour of looper time makes the loaded interstitial expire, so showing it fails and the
        // tap still opens the folder within the same 1.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        TestVideos.tap(activity.findViewById(R.id.folderWiseRecycleView), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("value", -1));
    }

    @Test
    public void videosWithNoFolderNameFormTheirOwnGroup() {
        MediaStoreProvider.register();
        // The folderless video is newer (200 against 100), so its group comes first and its folder
        // name stays null.
        TestVideos.add(null, "root.mp4", 200, 1, 1);
        TestVideos.add("Camera", "a.mp4", 100, 1, 1);
        TestVideos.startOnTab(1);
        assertEquals(2, VideosFolderwiseFragment.all_images.size());
        assertNull(VideosFolderwiseFragment.all_images.get(0).getFolder());
    }
}
