/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.network;

/** The ad server's answer: {code, msg, data}; code 200 is success. */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
