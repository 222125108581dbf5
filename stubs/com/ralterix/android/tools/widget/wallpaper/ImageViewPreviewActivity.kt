/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.wallpaper

import android.view.View
import com.ralterix.android.tools.ToolScreen

class ImageViewPreviewActivity : ToolScreen("壁纸预览") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun onPreviewClick(activity: ImageViewPreviewActivity, view: View) = activity.finish()

        @JvmStatic
        fun onPreviewActionClick(activity: ImageViewPreviewActivity, view: View) = activity.finish()
    }
}
