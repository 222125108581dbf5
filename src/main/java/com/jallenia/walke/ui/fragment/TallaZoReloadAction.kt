package com.jallenia.walke.ui.fragment

import app.tallazo.TallaZoErrorBlock
import app.tallazo.TallaZoFetchBlock
import app.tallazo.TallaZoLoadBlock

/**
 * Reloads lucky capsule data using loading, fetch and error blocks.
 */
class TallaZoReloadAction(val fragment: TallaZoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.launchFlow(
            TallaZoLoadBlock(1),
            TallaZoFetchBlock(fragment),
            TallaZoErrorBlock(2)
        )
    }
}
