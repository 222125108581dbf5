/*
 * Confirm button of the step goal picker. It stores the chosen steps as the fragment's goalSteps,
 * then launches ClockinLaunchBody on the fragment with a StepClockinFetchBlock plus success and
 * error lambdas. Finally it dismisses the dialog.
 */
package app.tallazo

import android.app.Dialog
import android.view.View
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class StepClockinConfirmListener(
    private val fragment: StepClockinFragment,
    private val stepRef: Ref.IntRef,
    private val dialog: Dialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val selectedSteps = stepRef.element
        fragment.goalSteps = selectedSteps
        val request = StepClockinFetchBlock(selectedSteps)
        val onSuccess = StepTargetSuspendLambda(selectedSteps, fragment)
        val onError = StepClockinErrorSuspendLambda()
        fragment.launch(block = ClockinLaunchBody(request, onSuccess, onError))
        dialog.dismiss()
    }
}
