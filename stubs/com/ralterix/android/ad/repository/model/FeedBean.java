/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.model;

import com.cscm.union.R;

/** A house feed ad: a top image, a main image and its text, shown in the SDK's one template. */
public class FeedBean {
    public String topUrl;
    public String url;
    public String title;
    public String desc;

    public int getLayoutRes() {
        return R.layout.layout_feed_template;
    }
}
