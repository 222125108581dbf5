/*
 * Closes the given dialog, then reloads TallaZoFragment's info through launchRequest. A collector
 * bound to the fragment receives the result, and a separate handler deals with errors.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import app.tallazo.TallaZoInfoErrorHandler
import app.tallazo.TallaZoInfoResultCollector
import app.tallazo.TallaZoLoadBlock

class TallaZoDismissAndReloadAction(val dialog: Dialog, val fragment: TallaZoFragment) : Function0<Unit> {
    override fun invoke() {
        // The dialog closes before the same reload as TallaZoReloadAction starts.
        dialog.dismiss()
        fragment.launchRequest(
            TallaZoLoadBlock(),
            TallaZoInfoResultCollector(fragment),
            TallaZoInfoErrorHandler()
        )
    }
}
