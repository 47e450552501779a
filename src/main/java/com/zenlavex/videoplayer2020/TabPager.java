/*
 * Supplies the tab pages of a ViewPager: each position maps to a freshly created fragment, and the
 * page count is whatever the caller passes in.
 */
package com.zenlavex.videoplayer2020;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.videoplayer2020.fragments.SearchVideoFragment;
import com.zenlavex.videoplayer2020.fragments.TotalVideosFragment;
import com.zenlavex.videoplayer2020.fragments.VideosFolderwiseFragment;

public class TabPager extends FragmentStatePagerAdapter {

    private int tabCount;

    public TabPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:


                return new TotalVideosFragment();
            case 1:
                return new VideosFolderwiseFragment();
            case 2:

                return new SearchVideoFragment();
            // Positions beyond 2 fall back to the full video list, so a tabCount above 3 repeats
            // that page.
            default:

                return new TotalVideosFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
