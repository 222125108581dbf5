/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.today

import android.view.View
import com.ralterix.android.tools.ToolScreen

class TodayGasPriceLibActivity : ToolScreen("今日油价") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: TodayGasPriceLibActivity, view: View) = activity.finish()
    }
}
