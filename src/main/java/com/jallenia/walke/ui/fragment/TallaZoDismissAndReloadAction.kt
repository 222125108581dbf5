package com.jallenia.walke.ui.fragment

import android.app.Dialog
import app.tallazo.TallaZoErrorBlock
import app.tallazo.TallaZoFetchBlock
import app.tallazo.TallaZoLoadBlock

class TallaZoDismissAndReloadAction(val dialog: Dialog, val fragment: TallaZoFragment) : Function0<Unit> {
    override fun invoke() {
        // The dialog closes before the same reload as TallaZoReloadAction starts.
        dialog.dismiss()
        fragment.launchFlow(
            TallaZoLoadBlock(1),
            TallaZoFetchBlock(fragment),
            TallaZoErrorBlock(2)
        )
    }
}
