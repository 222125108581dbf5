package action

import android.view.View
import app.tallazo.ShareAppAction
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/**
 * Daily point tasks. Type 2 "看视频赚金币": a video, then the reward, while today's count is open
 * and no countdown runs. Type 3 "邀请赚金币": claims once a friend qualified (access 1), else shares the app.
 */
class ReceivePointClick(
    private val bean: EarnGoldBean.PointDailyTaskList,
    private val adapter: EarnTaskAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (bean.completeNumber >= bean.total) return
        when (bean.type) {
            2 -> if (bean.timeSlot <= 0) adapter.claimTask(bean.id) { bean.completeNumber++ }
            3 -> if (bean.access == 1) adapter.claimTask(bean.id) { bean.completeNumber++ } else ShareAppAction(view)
        }
    }
}
