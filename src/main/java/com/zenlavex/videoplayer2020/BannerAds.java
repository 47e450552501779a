/*
 * Loads a Facebook native banner ad into a given NativeAdLayout. If that load reports an error, it
 * hides the layout and shows an AdMob AdView banner instead. loadbannerad stores the Context and
 * starts the request, and the listener's onAdLoaded passes the loaded ad to bannerShowAd.
 * bannerShowAd inflates the banner row, fills its views and registers clicks. It reads the Context
 * field, so it works only after loadbannerad has set it.
 */
package com.zenlavex.videoplayer2020;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class BannerAds {

    /**
     * Most recent ad requested by loadbannerad; onAdLoaded compares against it to ignore callbacks
     * for an ad that a later call has replaced.
     */
    private NativeBannerAd nativeBannerAd;
    private Context context;

    public void loadbannerad(Context context, final NativeAdLayout nativeAdLayout, AdView adView) {
        this.context = context;

        nativeBannerAd = new NativeBannerAd(this.context, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Fallback path: the native slot is hidden and the AdMob view is shown and asked
                // for an ad; if that also fails, its listener hides it, so neither slot stays
                // visible.
                nativeAdLayout.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdListener(){

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        adView.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.setVisibility(View.VISIBLE);
                // The layout is made visible before this check, so a callback for a replaced ad
                // still shows the layout but fills nothing into it.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                bannerShowAd(nativeBannerAd, nativeAdLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    private void bannerShowAd(NativeBannerAd ad, NativeAdLayout nativeAdLayout) {
        // Clears any views previously registered to this ad before the fresh row is registered
        // below.
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attachToRoot false and then added explicitly; each call appends one more
        // row to nativeAdLayout.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row keeps its shape when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the button respond to taps; the icon view is passed separately as the
        // ad's icon.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(
                adView,
                nativeAdIcon,
                clickableViews);
    }
}
