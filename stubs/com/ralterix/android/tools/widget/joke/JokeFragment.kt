/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.joke

import com.ralterix.android.tools.ToolPage

class JokeFragment : ToolPage("笑话") {
    companion object {
        @JvmStatic
        fun newInstance(layoutResID: Int?) = JokeFragment()
    }
}
