/*
 * Stand-in for the maker's ad SDK core (com.ralterix.android.ad), which is not published: it holds
 * what the app reads from the SDK. Ads are not served here.
 */
package com.ralterix.android.ad.core;

public final class AdSdk {
    /** The SDK's ad unit key, shown in the app's version line; the stand-in has none. */
    public static String adUnitKey = "";

    private AdSdk() {
    }
}
