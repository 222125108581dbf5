/*
 * A click listener that casts its callback to the type each mode expects. Depending on the mode,
 * it closes a screen, hands the click to a screen's static handleClick, or clicks a text view.
 */
package app.ui.handlers

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jallenia.walke.ui.activity.SportRecordActivity
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

// mode: 0 关闭运动记录页, 2-4 转交给对应页面/控件处理点击, 其他 触发文本控件点击
class ViewClickDispatcher(
    val callback: KeyEvent.Callback,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 1 has no branch of its own, so like any unlisted mode it clicks the callback as a
        // TextView.
        when (mode) {
            0 -> (callback as SportRecordActivity).finish()
            2 -> FestivalAndSolarTermActivity.handleClick(callback as FestivalAndSolarTermActivity, v)
            3 -> LoanLibActivity.handleClick(callback as LoanLibActivity, v)
            // Mode 4 passes the callback as a plain View, not an activity.
            4 -> PasswordGenerationActivity.handleClick(callback as View, v)
            else -> (callback as TextView).performClick()
        }
    }
}
