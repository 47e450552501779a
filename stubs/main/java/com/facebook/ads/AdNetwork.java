// Stand-in for the Facebook Audience Network SDK, which no registry here serves; only the members the app calls.
package com.facebook.ads;

/**
 * The ad network, which cannot be reached here: every load fails with no fill unless a test's own
 * call has set testFill.
 */
public final class AdNetwork {

    /**
     * Set only by a test: the advertiser name, social context, sponsored label and call to action
     * that a filled ad carries. Null means no fill.
     */
    public static String[] testFill;

    private AdNetwork() {
    }
}
