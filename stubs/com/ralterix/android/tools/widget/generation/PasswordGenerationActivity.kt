/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.generation

import android.view.View
import com.ralterix.android.tools.ToolScreen

class PasswordGenerationActivity : ToolScreen("密码生成") {
    companion object {
        /** A click on a control of the password screen; the stand-in screen has none to act on. */
        @JvmStatic
        fun handleClick(owner: View, view: View) {
        }
    }
}
