/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.date

import com.ralterix.android.tools.ToolPage

class CountdownFragment : ToolPage("倒数日") {
    companion object {
        @JvmStatic
        fun newInstance(layoutResID: Int?) = CountdownFragment()
    }
}
