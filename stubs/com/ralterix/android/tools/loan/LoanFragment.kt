/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.loan

import android.view.View
import android.widget.EditText
import com.ralterix.android.tools.ToolPage

class LoanFragment : ToolPage("房贷计算") {
    companion object {
        /** A click on an input row: its field takes the input. */
        @JvmStatic
        fun onInputClick(fragment: LoanFragment, editText: EditText, view: View) {
            editText.requestFocus()
        }
    }
}
