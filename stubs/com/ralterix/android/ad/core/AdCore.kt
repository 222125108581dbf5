/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL

object AdCore {
    val context: Context
        get() = AdSdk.getAppContext()

    fun getImageLoader(): ImageLoader = ImageLoader

    /** Fetches ad images; a missing or unreadable url gives no bitmap. */
    object ImageLoader {
        fun loadBitmap(context: Context, url: String?): Bitmap? {
            if (url.isNullOrEmpty()) return null
            return try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
        }

        /** Shows the bitmap (a GIF shows its first frame), or leaves the view empty without one. */
        fun showImage(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
