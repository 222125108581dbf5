/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.webutil

import android.view.View
import com.ralterix.android.tools.ToolScreen

class WebUtilLibActivity : ToolScreen("网页工具") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: WebUtilLibActivity, view: View) = activity.finish()
    }
}
