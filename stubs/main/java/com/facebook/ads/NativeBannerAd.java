// Stand-in for the Facebook Audience Network SDK, which no registry here serves; only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A native banner: a load is reported later on the main thread, with the texts of the network's
 * fill; clicks on the registered views are reported to the listener.
 */
public class NativeBannerAd implements Ad {

    private NativeAdListener listener;
    private String[] texts = new String[4];
    private final List<View> registered = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetwork.testFill == null) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            texts = AdNetwork.testFill.clone();
            listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getSponsoredTranslation() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public boolean hasCallToAction() {
        return texts[3] != null && !texts[3].isEmpty();
    }

    /**
     * adView and iconView are ignored in this stub; the real SDK shows the ad's icon in iconView.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        unregisterView();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registered.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }
}
