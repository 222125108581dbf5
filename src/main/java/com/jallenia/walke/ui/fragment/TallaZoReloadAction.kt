/*
 * Reloads TallaZoFragment's info through launchRequest, sending the result to a fragment-bound
 * collector and failures to TallaZoInfoErrorHandler.
 */
package com.jallenia.walke.ui.fragment

import app.tallazo.TallaZoInfoErrorHandler
import app.tallazo.TallaZoInfoResultCollector
import app.tallazo.TallaZoLoadBlock

class TallaZoReloadAction(val fragment: TallaZoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.launchRequest(
            TallaZoLoadBlock(),
            TallaZoInfoResultCollector(fragment),
            TallaZoInfoErrorHandler()
        )
    }
}
