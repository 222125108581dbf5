/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.today

import android.view.View
import com.ralterix.android.tools.ToolScreen

class TodayEatWhatActivity : ToolScreen("今天吃什么") {
    companion object {
        @JvmStatic
        fun onBackClick(activity: TodayEatWhatActivity, view: View) = activity.finish()
    }
}
