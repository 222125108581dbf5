/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.currency

import android.content.Context
import com.ralterix.android.tools.ToolScreen

class CurrencyLibActivity : ToolScreen("汇率换算") {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) = open(context, CurrencyLibActivity::class.java)
    }
}
