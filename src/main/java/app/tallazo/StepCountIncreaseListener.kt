/*
 * Plus button of the step goal picker that raises the shared step ref by goalStepStep and shows
 * the new value. It also swaps button icons at the bounds, and taps at or above maxGoalSteps do
 * nothing.
 */
package app.tallazo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.toast.ToastUtil
import com.cscm.union.R
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

internal class StepCountIncreaseListener(
    private val stepRef: Ref.IntRef,
    private val fragment: StepClockinFragment,
    private val decreaseButton: ImageView?,
    private val stepText: TextView?,
    private val increaseButton: ImageView,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (stepRef.element >= fragment.maxGoalSteps) return

        // Leaving the minimum gives the minus button its normal icon back.
        if (stepRef.element <= fragment.minGoalSteps) {
            decreaseButton?.setImageResource(R.drawable.ic_step_clockin_reduce)
        }
        stepRef.element += fragment.goalStepStep
        val afterIncreaseStep = stepRef.element
        stepText?.text = "${afterIncreaseStep}步"
        // With a 9000 start, a step of 1000 and a max of 10000, the tap reaches 10000, grays the
        // plus icon and shows a toast.
        if (stepRef.element >= fragment.maxGoalSteps) {
            increaseButton.setImageResource(R.drawable.ic_step_clockin_plus_gray)
            ToastUtil.showToastLong("已达最高")
        }
    }
}
