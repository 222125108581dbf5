/*
 * Handles three events by caseId: closing the choose-login screen, taking a newly granted scratch
 * card into GuaGuaActivity, or dismissing a dialog. The target's type must match the caseId, or
 * the cast throws.
 */
package app.ui.handlers

import android.app.Dialog
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity

class MultiEventFunction(
    private val caseId: Int,
    private val target: Any
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val activity = target as ChooseLoginActivity
                activity.finish()
                return Unit
            }
            1 -> {
                val bean = p1 as GuaGuaBean
                val activity = target as GuaGuaActivity
                activity.bean = bean
                // The granted card gets a fresh cover, so scratching it asks for its prize.
                activity.guaView?.resetCover()
                val view = activity.countDownText
                // post queues the countdown runnable on the view's thread instead of running it at
                // once. When there is no countdown view, no countdown starts.
                if (view != null) {
                    view.post(activity.countDownRunnable)
                }
                return Unit
            }
            else -> {
                val dialog = target as Dialog
                dialog.dismiss()
                return Unit
            }
        }
    }
}
