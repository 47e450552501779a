/*
 * Starts the app by loading the banner ad, then builds the three tabs only once read access to
 * external storage is granted, either at once in onCreate or later in the permission callback. The
 * tab strip and the pager are linked both ways, so swiping moves the selected tab and tapping a
 * tab moves the pager. The options menu opens the more-apps screen.
 */
package com.zenlavex.videoplayer2020;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.videoplayer2020.apps.MoreAppsActivity;

/**
 * The start: asks for storage access, then shows the Videos, Folders and Search tabs over a pager,
 * with the banner ad below them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult; a callback with any other code is ignored there.
     */
    private static final int REQUEST_READ_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad is requested before the permission check, so it loads even while storage access
        // is pending or refused.
        new BannerAds().loadbannerad(this, findViewById(R.id.nativeAdLayout), findViewById(R.id.adView));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setupTabs();
        } else {
            // Tabs stay empty until the answer arrives; a refusal leaves the screen with no tabs
            // and no pager adapter.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, so its length is checked before
        // the first entry is read.
        if (requestCode == REQUEST_READ_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupTabs();
        }
    }

    /**
     * Each call appends three tabs to the same layout, so this must run at most once per activity.
     */
    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("Folders"));
        tabLayout.addTab(tabLayout.newTab().setText("Search"));

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The page count is the tab count just added, 3, so the pager and the strip have the same
        // number of positions.
        viewPager.setAdapter(new TabPager(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_apps) {
            startActivity(new Intent(this, MoreAppsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
