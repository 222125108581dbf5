/*
 * Small view helpers: the screen density from the system resources, and detaching a view from its
 * parent.
 */
package app.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /**
     * The screen's density: pixels per dp.
     */
    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * Does nothing when the view has no parent or the parent is not a ViewGroup.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
