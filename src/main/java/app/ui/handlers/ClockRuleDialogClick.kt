/*
 * Click handler that shows a clock-in rules dialog over a ClockInActivity. It inflates the layout
 * and swaps in a fixed rule text only when FlowBuilders.isSupportedPackage agrees. It then wires
 * the button to dismiss the dialog and sets the content, show listener and touch-outside behaviour
 * before showing it.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.ViewClickHelper
import app.flow.FlowBuilders
import app.tallazo.FullScreenDialogListener
import com.cscm.union.R
import com.jallenia.walke.ui.activity.ClockInActivity

class ClockRuleDialogClick(
    private val activity: ClockInActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val dialogLayout = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_clock_rule_app, null)
        val tvKnow = dialogLayout.findViewById<TextView>(R.id.tv_button)
        if (FlowBuilders.isSupportedPackage(activity)) {
            val tvContent = dialogLayout.findViewById<TextView>(R.id.tv_clock_in_rule)
            tvContent.setText(
                """打卡规则：

1、每天可进行两次打卡分别为早起打卡和早睡打卡，错过打卡时间在补卡时间范围内可进行补卡，当天打卡和补卡的时间段为06:00至次日06:00。


2、每天打卡时间为：
早起打卡：06:00-09:00

早睡打卡：20:00-23:00


3、每天补卡时间为：

早起补卡：09:00-20:00

早睡补卡：23:00-次日06:00
"""
            )
        }
        // findViewById returns null when the inflated layout has no tv_button, and then the
        // dismiss wiring is skipped.
        if (tvKnow != null) {
            ViewClickHelper.setOnClickListenerWithDelay(tvKnow, 2000, DismissDialogFunction(dialog, 0))
        }
        dialog.setContentView(dialogLayout)
        dialog.setOnShowListener(FullScreenDialogListener(dialog, 0))
        dialog.setCanceledOnTouchOutside(false)
        // Showing a dialog for an activity that is already finishing can fail, so the show is
        // skipped in that case.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}
