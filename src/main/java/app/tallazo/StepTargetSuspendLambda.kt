package app.tallazo

import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.StepClockinFragment
import app.dialog.StorageUtil

suspend fun stepTargetSuspendLambda(
    result: Result<Any?>,
    targetSteps: Int,
    fragment: StepClockinFragment
) {
    // The target is stored and shown only on success; a failed result leaves the previous target
    // in place.
    if (result is Result.Success<Any?>) {
        StorageUtil.putValue("StepClockTarget", targetSteps)
        fragment.targetSteps = targetSteps
        fragment.refreshStepView()
    }
}
