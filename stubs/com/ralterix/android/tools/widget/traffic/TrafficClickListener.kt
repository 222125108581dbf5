/*
 * Stand-in for the click handler of the maker's tool library (com.ralterix.android.tools.widget.traffic),
 * which is not published: only the use the app makes of it, the click on a house feed ad.
 */
package com.ralterix.android.tools.widget.traffic

import ad.loader.AdCallback
import android.view.View
import app.feed.render.FeedAdWrapper

internal class TrafficClickListener(
    private val kind: Int,
    private val callback: AdCallback,
    private val ad: FeedAdWrapper
) : View.OnClickListener {
    /** Reports the click on the ad to its callback. */
    override fun onClick(v: View) {
        callback.onAdClicked(ad)
    }
}
