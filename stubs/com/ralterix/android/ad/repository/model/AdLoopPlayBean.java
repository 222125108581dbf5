/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.model;

import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache;

public class AdLoopPlayBean {
    /** Every n-th feed ad is a house ad; 0 means none. */
    public int localFeedInterval;

    public void save() {
        AdLoopPlayCache.config = this;
    }
}
