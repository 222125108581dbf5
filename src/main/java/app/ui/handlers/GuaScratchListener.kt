/*
 * Shows a scratch result only once the user has finished scratching and the server has returned
 * the prize. onStart clears both flags. onScratched and the request's success handler each set one
 * flag and call revealResult, so whichever arrives second triggers the reveal.
 */
package app.ui.handlers

import android.view.View
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.view.weight.GuaView
import app.idiom.presenter.DismissLoadingAction
import app.idiom.presenter.ApiRequestBlock
import app.idiom.presenter.ApiSuccessBlock

class GuaScratchListener(val activity: GuaGuaActivity, val owner: GuaGuaActivity) : GuaView.OnScratchListener {
    var scratched = false
    var prize: GetGuaGuaBean? = null

    override fun onScratched() {
        scratched = true
        revealResult()
    }

    // 刮完且已拿到结果后才展示
    fun revealResult() {
        prize ?: return
        if (!scratched) return
        activity.guaView?.visibility = View.INVISIBLE
        // The result step runs 600 ms after the card is hidden, and the card reappears and data
        // reloads at 1000 ms.
        activity.goldText?.postDelayed(GuaRevealRunnable(activity, owner, this), 600L)
        // A fresh card, then the card state again.
        activity.goldText?.postDelayed({ activity.guaView?.visibility = View.VISIBLE }, 1000L)
        activity.goldText?.postDelayed({ ReloadAction(activity)() }, 1000L)
    }

    override fun onStart() {
        scratched = false
        prize = null
        // With no plays left, no request starts, so prize stays null and scratching reveals
        // nothing.
        if (!activity.bean!!.todayComplete && activity.bean!!.remainNumber > 0) {
            activity.presenter.launch(ApiRequestBlock(), ApiSuccessBlock(ScratchResultHandler()), DismissLoadingAction(false))
        }
    }

    private inner class ScratchResultHandler : Function1<GetGuaGuaBean, Any?> {
        override fun invoke(bean2: GetGuaGuaBean): Any? {
            prize = bean2
            activity.setupPrizes(bean2.fishNum + 1)
            revealResult()
            return Unit
        }
    }

    class ReloadAction(val activity: GuaGuaActivity) : Function0<Any?> {
        override fun invoke(): Any? {
            activity.loadData(false)
            return Unit
        }
    }
}
