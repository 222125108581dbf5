/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.traffic

import android.view.View
import com.ralterix.android.tools.ToolScreen

class RestrictionRulesLibActivity : ToolScreen("限行规则") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun handleClick(activity: RestrictionRulesLibActivity, view: View) = activity.finish()
    }
}
