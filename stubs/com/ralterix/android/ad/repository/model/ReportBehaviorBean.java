/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.model;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

public class ReportBehaviorBean {
    /** When the ad server first saw this device start the app (ms). */
    public long deviceStartTime;

    public void save() {
        AdLocalCache.INSTANCE.setDeviceStartTime(deviceStartTime);
    }
}
