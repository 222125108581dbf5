/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.view.AdVideoView

/** The house interstitial: a placeholder the user closes; onClose runs once it is closed. */
class LocalInsertAdActivity : ComponentActivity() {
    lateinit var videoView: AdVideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        videoView = AdVideoView(this)
        root.addView(videoView, FrameLayout.LayoutParams(-1, -1))
        val close = TextView(this).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
            setOnClickListener { finish() }
        }
        root.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        setContentView(root)
    }

    override fun finish() {
        super.finish()
        val callback = onClose
        onClose = null
        interstitialAd = null
        callback?.invoke()
    }

    companion object {
        /** The interstitial on screen. */
        @JvmStatic
        var interstitialAd: InsertBean? = null

        @JvmStatic
        var onClose: (() -> Unit)? = null
    }
}
