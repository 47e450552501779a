// Stand-in for the Facebook Audience Network SDK, which no registry here serves; only the members the app calls.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
    public static final AdError INTERNAL_ERROR = new AdError();
}
