/*
 * On a successful result, saves the target steps to MMKV under StepClockTarget, then sets the
 * fragment's target and refreshes its step view; any other result is ignored.
 */
package app.tallazo

import app.dialog.MmkvStore
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.StepClockinFragment

class StepTargetSuspendLambda(
    private val targetSteps: Int,
    private val fragment: StepClockinFragment
) : suspend (Result<Any?>) -> Unit {
    override suspend fun invoke(result: Result<Any?>) {
        if (result is Result.Success<Any?>) {
            MmkvStore.putValue("StepClockTarget", targetSteps)
            fragment.targetSteps = targetSteps
            fragment.refreshStepView()
        }
    }
}
