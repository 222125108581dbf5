package utils

import android.content.res.Resources

object ScreenUtils {
    /** The screen width in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
