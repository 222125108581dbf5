/*
 * Marks today as clocked in: it sets status 1, stores the flag, then redraws the progress block.
 */
package com.jallenia.walke.ui.fragment

import app.dialog.MmkvStore

class StepClockinTodayAction(val fragment: StepClockinFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.clockinStatus = 1
        MmkvStore.putValue("TodayIsStepClockin", true)
        fragment.refreshStepView()
    }
}
