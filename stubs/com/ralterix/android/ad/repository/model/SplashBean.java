/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.model;

/** A house splash ad: up to three images, a landing page, and an optional shake to close. */
public class SplashBean {
    public String img1_url;
    public String img2_url;
    public String img3_url;
    public String jump_url;
    public String jump_type;
    public boolean isShakeEnabled;
    public int trigger;
    public int angle;
}
