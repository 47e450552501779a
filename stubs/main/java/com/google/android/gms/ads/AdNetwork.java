// Stand-in for the Google Mobile Ads SDK, which no registry here serves; only the members the app calls.
package com.google.android.gms.ads;

/**
 * The ad network, which cannot be reached here: every load fails with no fill unless a test's own
 * call has set testFill.
 */
public final class AdNetwork {

    /** Set only by a test: loads succeed. */
    public static boolean testFill;

    private AdNetwork() {
    }
}
