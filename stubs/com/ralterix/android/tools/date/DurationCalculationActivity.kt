/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.date

import android.view.View
import com.ralterix.android.tools.ToolScreen

class DurationCalculationActivity : ToolScreen("时长计算") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: DurationCalculationActivity, view: View) = activity.finish()
    }
}
