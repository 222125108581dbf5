/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.bmi

import android.view.View
import com.ralterix.android.tools.ToolScreen

class BMILibActivity : ToolScreen("BMI计算") {
    companion object {
        /** A click on the screen's only control, back: closes it. */
        @JvmStatic
        fun onBmiClick(activity: BMILibActivity, view: View) = activity.finish()
    }
}
