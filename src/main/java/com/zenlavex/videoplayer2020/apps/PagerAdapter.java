/*
 * Supplies the app-list tab fragments to a ViewPager, creating a new fragment for each tab index
 * requested.
 */
package com.zenlavex.videoplayer2020.apps;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;

    /**
     * getItem covers positions 0 to 3 only, so any numOfTabs above 4 reaches the default branch.
     */
    PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Mapping: 0 gives NewApps, 1 LatestApps, 2 TrendingApps, 3 PopularApps.
        switch (position) {
            case 0:
                return new NewApps();
            case 1:
                return new LatestApps();
            case 2:
                return new TrendingApps();
            case 3:
                return new PopularApps();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
