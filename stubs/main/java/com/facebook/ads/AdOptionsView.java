// Stand-in for the Facebook Audience Network SDK, which no registry here serves; only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The ad's choices marker, as a small label. */
public class AdOptionsView extends TextView {
    /**
     * A plain text label here; the real view shows a tappable AdChoices icon.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
