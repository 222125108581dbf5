/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.calendar

import android.content.Context
import com.ralterix.android.tools.ToolScreen

class GregorianToDataActivity : ToolScreen("万年历") {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) = open(context, GregorianToDataActivity::class.java)
    }
}
