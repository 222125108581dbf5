/*
 * Closes the reward dialog and requests doubled capsule rewards using the bean's
 * doublePointSecret. The result goes to a collector bound to the fragment.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import app.tallazo.DoubleCapsuleErrorHandler
import app.tallazo.DoubleCapsuleResultCollector
import app.tallazo.DoubleCapsuleRewardsCoroutine
import com.jallenia.base.data.bean.BarrierBean

class TallaZoDoublePointAction(val dialog: Dialog, val bean: BarrierBean?, val fragment: TallaZoFragment) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        // The request still starts when the bean or its secret is null.
        fragment.launchRequest(
            DoubleCapsuleRewardsCoroutine(bean?.doublePointSecret ?: ""),
            DoubleCapsuleResultCollector(fragment),
            DoubleCapsuleErrorHandler()
        )
    }
}
