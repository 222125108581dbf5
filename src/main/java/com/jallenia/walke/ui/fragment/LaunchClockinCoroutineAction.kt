package com.jallenia.walke.ui.fragment

import app.tallazo.ClockinLaunchBody
import app.tallazo.ClockinLaunchStepOne
import app.tallazo.ClockinLaunchStepThree
import app.tallazo.ClockinLaunchStepTwo
import kotlin.jvm.internal.Lambda

class LaunchClockinCoroutineAction(val fragment: StepClockinFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The step count is read once here, as a plain Int, so later changes to currentSteps do
        // not reach stepOne.
        val stepCount = fragment.currentSteps
        val stepOne = ClockinLaunchStepOne(stepCount, null)
        val stepTwo = ClockinLaunchStepTwo(fragment, null)
        val stepThree = ClockinLaunchStepThree(2, null)
        b9.h.l(fragment, null, null, ClockinLaunchBody(stepOne, stepTwo, stepThree, null), 3)
    }
}
