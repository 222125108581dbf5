/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.localcache;

/** The ad config the ad server last gave (kept in memory). */
public final class AdConfigCache {
    public static String businessId = "";
    public static String blackType = "";
    public static boolean isBlack;

    private AdConfigCache() {
    }

    public static String getBusinessId() {
        return businessId;
    }
}
