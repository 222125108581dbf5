/*
 * Handles a view click in one of two modes chosen by kind, with the other slots holding different
 * objects in each mode. The public constructor sets kind 0, which steps the clock-in goal down and
 * updates the plus, reduce and text views. The internal constructor sets kind 1, which stops a
 * countdown and timer, closes the dialog, shows a timed ad and runs the close callback.
 */
package app.tallazo

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.walke.ui.fragment.StepClockinFragment
import com.cscm.union.R
import app.toast.ToastUtil
import java.util.Timer
import kotlin.jvm.internal.Ref
import app.dialog.CountdownTask
import app.dialog.DialogHelper

class ClickCallback private constructor(
    val kind: Int,
    val state: Any?,
    val holder: Any?,
    val view: Any?,
    val iconView: Any?,
    val textView: Any?
) : (View) -> Unit {

    constructor(
        intRef: Ref.IntRef,
        fragment: StepClockinFragment,
        plusView: ImageView?,
        stepText: TextView?,
        reduceView: ImageView?
    ) : this(0, intRef, fragment, plusView, reduceView, stepText)

    internal constructor(
        countDown: CountdownTask,
        timer: Timer,
        dialog: Dialog,
        activity: Activity,
        onClose: () -> Unit
    ) : this(1, countDown, timer, dialog, activity, onClose)

    override fun invoke(p1: View) {
        when {
            kind == 0 -> {
                val intRef = state as Ref.IntRef
                // The value drops only while it is above the minimum. For example, with min 1000,
                // step 500 and value 1500, the value becomes 1000, the reduce icon turns gray and
                // a toast shows; a further click then does nothing.
                if (intRef.element > (holder as StepClockinFragment).minGoalSteps) {
                    // When the value starts at or above the maximum, the plus icon is reset to its
                    // normal drawable before the value drops.
                    if (intRef.element >= holder.maxGoalSteps) {
                        (view as ImageView?)?.setImageResource(R.drawable.ic_step_clockin_plus)
                    }
                    intRef.element -= holder.goalStepStep
                    (textView as TextView?)?.text = "${intRef.element}步"
                    if (intRef.element <= holder.minGoalSteps) {
                        (iconView as ImageView).setImageResource(R.drawable.ic_step_clockin_reduce_gray)
                        ToastUtil.show("已达最低")
                    }
                }
            }
            else -> {
                (state as CountdownTask).cancel()
                (holder as Timer).cancel()
                (view as Dialog).dismiss()
                // The countdown and timer stop before the dialog closes and the timed ad shows;
                // onClose runs last.
                DialogHelper.showTimedAd(iconView as Activity)
                (textView as () -> Unit).invoke()
            }
        }
    }
}
