/*
 * Checks the videos tab: the eight sort orders in the spinner, an empty media store, playing a
 * tapped video, and the search tab narrowing the list as text is typed. Each result is read from
 * AllVideosAdapter.myImageList, the static list that FileCustomFilter also replaces.
 */
package com.zenlavex.videoplayer2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videoplayer2020.adapter.AllVideosAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;
import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /**
     * Joins the first letter of each shown name, so an order of the four videos reads as a string
     * such as abCD.
     */
    private static String shown() {
        List<String> names = new ArrayList<>();
        for (ModelVideo video : AllVideosAdapter.myImageList) {
            names.add(video.getName().substring(0, 1));
        }
        return String.join("", names);
    }

    @Test
    public void eachSortChosenInTheSpinnerListsTheVideosInItsOrder() {
        MediaStoreProvider.register();
        MainActivity activity = TestVideos.start();
        // Names, dates added, durations and sizes each give another order.
        TestVideos.add("Camera", "b.mp4", 400, 10, 4000);
        TestVideos.add("Camera", "D.mp4", 300, 20, 1000);
        TestVideos.add("Movies", "a.mp4", 200, 40, 2000);
        TestVideos.add("Movies", "C.mp4", 100, 30, 3000);
        Spinner spinner = activity.findViewById(R.id.sortSpinner);

        // Orders by spinner position. For example, entry 2, bDaC, is by date added from newest
        // (400, 300, 200, 100), entry 4, bDCa, is by duration from shortest (10, 20, 30, 40), and
        // entry 6, DaCb, is by size from smallest.
        String[] orders = {"abCD", "DCba", "bDaC", "CaDb", "bDCa", "aCDb", "DaCb", "bCaD"};
        // Walks backwards so the first selection, 7, differs from the spinner's starting position
        // 0; setting the current position again would not fire the listener.
        for (int i = orders.length - 1; i >= 0; i--) {
            spinner.setSelection(i);
            TestVideos.idle();
            assertEquals("sort " + i, orders[i], shown());
        }
    }

    @Test
    public void anEmptyStoreGivesAnEmptyList() {
        MediaStoreProvider.register();
        // This Utils is the one in this package, not apps.Utils; an empty store must give an empty
        // list.
        assertTrue(Utils.getInstance().getAllVideo(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    public void tappingAThumbnailPlaysThatVideo() {
        MediaStoreProvider.register();
        TestVideos.add("Camera", "a.mp4", 1, 1, 1);
        TestVideos.add("Camera", "b.mp4", 2, 2, 2);
        MainActivity activity = TestVideos.start();
        TestVideos.tap(activity.findViewById(R.id.allVideoList), 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiraffePlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/Camera/b.mp4", intent.getStringExtra("url"));
    }

    @Test
    public void searchNarrowsTheListAsTheUserTypes() {
        MediaStoreProvider.register();
        TestVideos.add("Camera", "Beach Day.mp4", 1, 1, 1);
        TestVideos.add("Camera", "birthday.mp4", 2, 2, 2);
        TestVideos.add("Movies", "Zoo trip.mp4", 3, 3, 3);
        MainActivity activity = TestVideos.startOnTab(2);
        SearchView search = activity.findViewById(R.id.mSearch);

        // Matching ignores case: "B" keeps Beach Day and birthday, "DAY" keeps both again, "zOO"
        // keeps Zoo trip, and the empty text brings back all three.
        String[][] typedAndShown = {{"B", "Bb"}, {"DAY", "Bb"}, {"zOO", "Z"}, {"nothing", ""}, {"", "BbZ"}};
        for (String[] step : typedAndShown) {
            search.setQuery(step[0], false);
            TestVideos.idle();
            assertEquals(step[0], step[1], shown());
        }
        // After the empty query, the search list's adapter counts all three videos again.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.myRecycler)).getAdapter().getItemCount());
    }
}
