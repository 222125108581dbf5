/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/** The "video" of a house ad: a dark placeholder marked "广告" that dims while paused or stopped. */
class AdVideoView(context: Context) : TextView(context) {
    private var muted = false

    init {
        text = "广告"
        textSize = 28f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#37474F"))
    }

    fun pause() {
        alpha = 0.6f
    }

    fun stop() {
        alpha = 0.6f
    }

    fun setMute(muted: Boolean) {
        this.muted = muted
    }
}
