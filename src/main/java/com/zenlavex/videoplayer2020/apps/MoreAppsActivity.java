/*
 * Loads the app lists before any tab or page exists, so each page can find its category already
 * read when the pager creates it. Four tabs are added in a fixed order and the pager is given four
 * pages.
 */
package com.zenlavex.videoplayer2020.apps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.videoplayer2020.R;

/**
 * The more-apps screen: four tabs of app grids, in PagerAdapter's order.
 */
public class MoreAppsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        Utils.getInstance().loadApps(this);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("New"));
        tabLayout.addTab(tabLayout.newTab().setText("Latest"));
        tabLayout.addTab(tabLayout.newTab().setText("Trending"));
        tabLayout.addTab(tabLayout.newTab().setText("Popular"));

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The page count is written as 4 rather than taken from tabLayout.getTabCount(), so
        // changing the tabs also means changing this number.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 4));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
