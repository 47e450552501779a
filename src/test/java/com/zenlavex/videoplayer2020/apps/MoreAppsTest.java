/*
 * Opens the more-apps screen the way a user does, through the main screen's menu. It checks each
 * tab's grid against the app data file and the store link of a tapped card. The main screen here
 * has no storage access, which the menu item does not need.
 */
package com.zenlavex.videoplayer2020.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.videoplayer2020.MainActivity;
import com.zenlavex.videoplayer2020.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static MoreAppsActivity openFromTheMenu() {
        MediaStoreProvider.register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.more_apps);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
    }

    private static GridView grid(MoreAppsActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        // Idling lets the pager attach the page, so the fragment's view exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.applist);
    }

    @Test
    public void eachTabShowsItsCategoryAndACardOpensTheStorePage() {
        MoreAppsActivity activity = openFromTheMenu();
        String[] firstOfTab = {"Flashlight", "Music Player", "Video Editor", "File Manager"};
        for (int tab = 0; tab < 4; tab++) {
            GridView grid = grid(activity, tab);
            // Each category in the data file holds two apps, and the first name is checked for
            // each tab in pager order.
            assertEquals(2, grid.getAdapter().getCount());
            TextView name = grid.getAdapter().getView(0, null, grid).findViewById(R.id.appname);
            assertEquals(firstOfTab[tab], name.getText());
        }

        GridView grid = grid(activity, 0);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.cardView).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // gotoPlayStore tries this market: form first and uses the web address only when starting
        // it throws.
        assertEquals("market://details?id=com.example.qrscanner", store.getDataString());
    }

    @Test
    public void anEmptyCategoryLeavesItsGridWithoutAnAdapter() {
        // loadApps reads the file only once per process, so calling it here keeps the cleared list
        // from being refilled when the screen opens.
        Utils.getInstance().loadApps(RuntimeEnvironment.getApplication());
        List<AppData> latest = Utils.getInstance().getCategoryOne();
        List<AppData> saved = new ArrayList<>(latest);
        // Clearing in place reaches the grid because the getter returns the singleton's own list.
        latest.clear();
        try {
            assertNull(grid(openFromTheMenu(), 1).getAdapter());
        } finally {
            // Restored in finally because Utils is a process-wide singleton that later tests
            // reuse.
            latest.addAll(saved);
        }
    }
}
