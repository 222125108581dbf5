/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.loan

import android.content.Context
import android.view.View
import com.ralterix.android.tools.ToolScreen

class LoanLibActivity : ToolScreen("房贷计算") {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) = open(context, LoanLibActivity::class.java)

        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: LoanLibActivity, view: View) = activity.finish()
    }
}
