/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.model;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;

public class AdConfigBean {
    public String businessId;
    public String blackType;

    public void save() {
        AdConfigCache.businessId = businessId == null ? "" : businessId;
        AdConfigCache.blackType = blackType == null ? "" : blackType;
    }
}
