// Stand-in for the Facebook Audience Network SDK, which no registry here serves; only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A full-screen ad: a load is reported later on the main thread; show() reports it displayed and,
 * later, dismissed, as a user closing it would. A loaded ad expires after an hour: show() then
 * reports an error instead.
 */
public class InterstitialAd implements Ad {

    private static final long EXPIRY_MS = 60 * 60 * 1000;

    private InterstitialAdListener listener;
    private boolean loaded;
    private long loadedAt;

    /**
     * The placement id is ignored here; the real SDK uses it to choose the ad it serves.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AdNetwork.testFill != null;
            loadedAt = SystemClock.uptimeMillis();
            if (listener != null) {
                if (loaded) {
                    listener.onAdLoaded(this);
                } else {
                    listener.onError(this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (SystemClock.uptimeMillis() - loadedAt > EXPIRY_MS) {
            if (listener != null) {
                listener.onError(this, AdError.INTERNAL_ERROR);
            }
            return false;
        }
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDismissed(this));
        }
        return true;
    }
}
