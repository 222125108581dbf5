/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.model;

/** A house interstitial; the colours of its button are "#RRGGBB" strings. */
public class InsertBean {
    public String buttonColor;
    public String buttonBorderColor;
}
