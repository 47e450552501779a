/*
 * Checks how the main screen sets up its tabs, both when storage access is already granted and
 * when it has to be asked for. The strip and the pager must follow each other in both directions.
 * A refusal leaves the screen without tabs until a later grant.
 */
package com.zenlavex.videoplayer2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startWithStorageAccessShowsThreeTabsOverThePager() {
        MediaStoreProvider.register();
        MainActivity activity = TestVideos.start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("Search", tabs.getTabAt(2).getText());
        assertEquals(3, pager.getAdapter().getCount());
        // Selecting a tab must move the pager, and moving the pager must select the tab, so both
        // listeners are checked.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void startWithoutStorageAccessAsksForItAndBuildsTabsOnceAllowed() {
        MediaStoreProvider.register();
        // Built directly rather than through TestVideos.start, so no permission has been granted
        // and onCreate has to request it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(0, tabs.getTabCount());
        assertNull(((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter());

        // The callback is called by hand with the request's own code, first refused and then
        // granted, to show that only a grant builds the tabs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, tabs.getTabCount());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, tabs.getTabCount());
    }
}
