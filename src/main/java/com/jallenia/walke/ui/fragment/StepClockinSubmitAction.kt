/*
 * Submits the chosen step target. When invoked, it starts a coroutine that sends goalSteps and
 * hands the result to StepTargetSuspendLambda, bound to the fragment.
 */
package com.jallenia.walke.ui.fragment

import app.tallazo.ClockinLaunchBody
import app.tallazo.StepClockinErrorSuspendLambda
import app.tallazo.StepClockinFetchBlock
import app.tallazo.StepTargetSuspendLambda
import kotlinx.coroutines.launch

class StepClockinSubmitAction(val fragment: StepClockinFragment) : Function0<Unit> {
    override fun invoke() {
        // goalSteps is read at invoke time, so goal changes made before the action runs are
        // included.
        fragment.launch(
            block = ClockinLaunchBody(
                StepClockinFetchBlock(fragment.goalSteps),
                StepTargetSuspendLambda(fragment.goalSteps,fragment),
                StepClockinErrorSuspendLambda()
            )
        )
    }
}
