/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.localcache;

import com.ralterix.android.ad.repository.model.AdLoopPlayBean;

/** The ad server's loop-play config: every n-th feed ad is a house ad (none without a config). */
public final class AdLoopPlayCache {
    public static AdLoopPlayBean config;
    private static int feedCount;

    private AdLoopPlayCache() {
    }

    public static boolean canLoadLocalFeed() {
        if (config == null || config.localFeedInterval <= 0) {
            return false;
        }
        feedCount++;
        return feedCount % config.localFeedInterval == 0;
    }
}
