/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.webutil

import android.content.Context
import android.view.View
import com.ralterix.android.tools.ToolScreen

/** The web page screen: shows the address it was opened with. */
class WebViewLibActivity : ToolScreen("网页") {
    override fun shownText(): String = intent.getStringExtra("url").orEmpty()

    companion object {
        @JvmStatic
        fun startActivity(context: Context, url: String, flag: Boolean) =
            open(context, WebViewLibActivity::class.java) { putExtra("url", url) }

        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: WebViewLibActivity, view: View) = activity.finish()

        @JvmStatic
        fun onWebBackClick(activity: WebViewLibActivity, view: View) = activity.finish()
    }
}
