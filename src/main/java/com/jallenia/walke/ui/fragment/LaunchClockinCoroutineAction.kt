/*
 * Collects the fragment's current step count and the fragment itself into three step objects and
 * starts them as one coroutine body through the fragment's launch.
 */
package com.jallenia.walke.ui.fragment

import app.tallazo.ClockinLaunchBody
import app.tallazo.ClockinLaunchStepOne
import app.tallazo.ClockinLaunchStepTwo
import app.tallazo.StepClockinErrorSuspendLambda
import kotlinx.coroutines.launch

class LaunchClockinCoroutineAction(val fragment: StepClockinFragment) : Function0<Unit> {
    override fun invoke() {
        val stepCount = fragment.currentSteps
        val stepOne = ClockinLaunchStepOne(stepCount)
        val stepTwo = ClockinLaunchStepTwo(fragment)
        val stepThree = StepClockinErrorSuspendLambda()
        fragment.launch(block = ClockinLaunchBody(stepOne, stepTwo, stepThree))
    }
}
