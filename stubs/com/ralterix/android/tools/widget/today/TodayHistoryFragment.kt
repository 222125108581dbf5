/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.today

import com.ralterix.android.tools.ToolPage

class TodayHistoryFragment : ToolPage("历史上的今天") {
    companion object {
        @JvmStatic
        fun newInstance(type: Int, layoutResID: Int?) = TodayHistoryFragment()
    }
}
