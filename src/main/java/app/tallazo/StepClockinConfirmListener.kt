package app.tallazo

import android.app.Dialog
import android.view.View
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

internal class StepClockinConfirmListener(
    private val fragment: StepClockinFragment,
    private val stepRef: Ref.IntRef,
    private val dialog: Dialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val selectedSteps = stepRef.element
        // The goal is stored on the fragment before the request is launched.
        fragment.goalSteps = selectedSteps
        val request = StepClockinCoroutineBlock(selectedSteps, null)
        val onSuccess = StepTargetSuspendLambda(selectedSteps, fragment, null)
        val onError = StepClockinErrorSuspendLambda(2, null)
        b9.h.l(fragment, null, null, StepClockinLaunchBlock(request, onSuccess, onError, null), 3)
        // The dialog closes right after launching, without waiting for a result.
        dialog.dismiss()
    }
}
