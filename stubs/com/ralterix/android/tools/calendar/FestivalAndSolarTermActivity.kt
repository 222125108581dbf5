/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.calendar

import android.view.View
import com.ralterix.android.tools.ToolScreen

class FestivalAndSolarTermActivity : ToolScreen("节日节气") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: FestivalAndSolarTermActivity, view: View) = activity.finish()
    }
}
