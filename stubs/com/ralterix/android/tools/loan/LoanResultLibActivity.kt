/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.loan

import android.view.View
import com.ralterix.android.tools.ToolScreen

class LoanResultLibActivity : ToolScreen("计算结果") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun onButtonClick(activity: LoanResultLibActivity, view: View) = activity.finish()
    }
}
