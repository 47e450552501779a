package com.zenlavex.videoplayer2020.apps;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Builds the app tabs; the order here sets which category each tab shows.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;

    /**
     * The count must not exceed 4, since getItem returns null for any other position.
     */
    PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // 0 is NewApps, 1 LatestApps, 2 TrendingApps, 3 PopularApps.
        switch (position) {
            case 0:
                NewApps new_App = new NewApps();
                return new_App;
            case 1:
                LatestApps latest_apps = new LatestApps();
                return latest_apps;
            case 2:
                TrendingApps trending_apps = new TrendingApps();
                return trending_apps;
            case 3:
                PopularApps popularApps = new PopularApps();
                return popularApps;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
