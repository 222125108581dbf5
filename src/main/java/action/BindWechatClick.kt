package action

import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/** Newbie task "绑定微信号": claims the reward once WeChat is bound, else starts the WeChat binding. */
class BindWechatClick(
    private val bean: EarnGoldBean.NewbieTaskList,
    private val adapter: EarnTaskAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (bean.isComplete == 1) {
            adapter.claimTask(bean.id) { bean.isComplete = -1 }
        } else {
            adapter.secondaryAction()
        }
    }
}
