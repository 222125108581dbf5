/*
 * Callback that calls checkAndLoad(true) on the given ClockInActivity when invoked.
 */
package com.jallenia.walke.ui.activity

class ClockInAction(private val activity: ClockInActivity) : Function0<Unit> {

    override fun invoke() {
        activity.checkAndLoad(true)
    }
}
