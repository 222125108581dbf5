package action

import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/**
 * Sports clock-in tasks: "做运动" (status 0) starts the exercise countdown (status 1); once it ran
 * out (status 2) "领取" claims the reward and the task starts over or shows done.
 */
class ReceiveSportsClick(
    private val bean: EarnGoldBean.SportsClockInList,
    private val adapter: EarnTaskAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (bean.completeNumber >= bean.total) return
        when (bean.status) {
            0 -> {
                bean.status = 1
                adapter.primaryAction()
            }
            2 -> adapter.claimTask(bean.id) {
                bean.completeNumber++
                bean.status = 0
            }
        }
    }
}
