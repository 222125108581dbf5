/*
 * Builds and shows a non-cancelable dialog for changing the step goal, seeded from the fragment's
 * current target. One Ref.IntRef holds the working value and is shared by the reduce, increase and
 * confirm listeners, so each sees the value the others leave there. The reduce and increase icons
 * start gray when the value is at or beyond the fragment's min or max goal.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tallazo.ClickCallback
import app.tallazo.FullScreenDialogListener
import app.tallazo.StepClockinConfirmListener
import app.tallazo.StepCountIncreaseListener
import com.cscm.union.R
import app.ui.handlers.DismissDialogFunction
import kotlin.jvm.internal.Ref
import app.dialog.ViewClickHelper

class ShowClockinDialogAction(val fragment: StepClockinFragment) : Function0<Unit> {

    override fun invoke() {
        val dialog = Dialog(fragment.requireContext(), R.style.RemoveRedDialog)
        val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_change_target, null)
        val closeButton = dialogView?.findViewById<View?>(R.id.must_close_any)
        val targetStepsTextView = dialogView?.findViewById<TextView?>(R.id.must_target_tv)
        val reduceButton = dialogView?.findViewById<ImageView?>(R.id.must_reduce_iv)
        val increaseButton = dialogView?.findViewById<ImageView?>(R.id.must_plus_iv)
        val confirmButton = dialogView?.findViewById<View?>(R.id.must_ok_any)
        // A mutable holder rather than a local var, so the same int object can be handed to
        // several listener objects.
        val stepsRef = Ref.IntRef()
        stepsRef.element = fragment.targetSteps // Initialize with current target steps
        targetStepsTextView?.text = "${stepsRef.element}\u6B65"
        // Example: with minGoalSteps 1000 and targetSteps 1000 the reduce icon starts gray; at
        // 1500 it starts normal.
        val isMinSteps = stepsRef.element <= fragment.minGoalSteps
        reduceButton?.setImageResource(if (isMinSteps) R.drawable.ic_step_clockin_reduce_gray else R.drawable.ic_step_clockin_reduce)

        val isMaxSteps = stepsRef.element >= fragment.maxGoalSteps
        increaseButton?.setImageResource(if (isMaxSteps) R.drawable.ic_step_clockin_plus_gray else R.drawable.ic_step_clockin_plus)

        reduceButton?.let { ViewClickHelper.setOnClickListenerWithDelay(it, 0L, ClickCallback(stepsRef, fragment, increaseButton, targetStepsTextView, reduceButton)) }
        increaseButton?.let { ViewClickHelper.setOnClickListenerWithDelay(it, 0L, StepCountIncreaseListener(stepsRef, fragment, reduceButton, targetStepsTextView, it)) }
        closeButton?.let { ViewClickHelper.setOnClickListenerWithDelay(it, 2000L, DismissDialogFunction(dialog, 1)) }
        confirmButton?.let { ViewClickHelper.setOnClickListenerWithDelay(it, 2000L, StepClockinConfirmListener(fragment, stepsRef, dialog)) }
        dialog.setContentView(dialogView!!)
        dialog.setOnShowListener(FullScreenDialogListener(dialog, 1))
        // With both flags off, neither the back key nor an outside touch closes the dialog, so it
        // stays open until code dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Showing a dialog over a finishing activity can fail, so it is skipped then.
        if (!fragment.requireActivity().isFinishing()) {
            dialog.show()
        }
    }
}
