/*
 * Checks how the banner area on the main screen reacts to the ad fill set through the static
 * AdNetwork.testFill. A filled native banner shows its four texts and hides the AdMob view. With
 * no fill, the AdMob view appears for a moment and then both views end up hidden.
 */
package com.zenlavex.videoplayer2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdNetwork;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {

    /**
     * testFill is static and would carry over into later tests, so it is cleared after each one.
     */
    @After
    public void noFill() {
        AdNetwork.testFill = null;
    }

    @Test
    public void aFilledNativeBannerShowsTheAdsTextsOnTheMainScreen() {
        // The four strings map in order to title, social context, sponsored label and call to
        // action, as the assertions below check.
        AdNetwork.testFill = new String[]{"Acme Games", "2M players", "Sponsored", "Play now"};
        MediaStoreProvider.register();
        MainActivity activity = TestVideos.start();
        NativeAdLayout layout = activity.findViewById(R.id.nativeAdLayout);

        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(1, layout.getChildCount());
        assertEquals("Acme Games", ((TextView) layout.findViewById(R.id.native_ad_title)).getText());
        assertEquals("2M players", ((TextView) layout.findViewById(R.id.native_ad_social_context)).getText());
        assertEquals("Sponsored", ((TextView) layout.findViewById(R.id.native_ad_sponsored_label)).getText());
        assertEquals("Play now", ((TextView) layout.findViewById(R.id.native_ad_call_to_action)).getText());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void withNoFillTheAdMobBannerStandsInThenHidesWhenItFailsToo() {
        MediaStoreProvider.register();
        MainActivity activity = TestVideos.start();
        NativeAdLayout layout = activity.findViewById(R.id.nativeAdLayout);
        AdView adView = activity.findViewById(R.id.adView);
        assertEquals(View.GONE, layout.getVisibility());

        // A second load is started by hand so the AdMob step can be watched from its first task;
        // after the load from onCreate the native layout is already hidden.
        new BannerAds().loadbannerad(activity, layout, adView);
        // One task is enough for the AdMob view to become visible; idle() then runs the rest,
        // including its failure, after which both views are gone.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, adView.getVisibility());
        TestVideos.idle();
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(View.GONE, layout.getVisibility());
    }
}
