package action

import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.activity.WriteInviteCodeActivity
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/** Newbie task "填写邀请码": claims the reward once a code is bound, else opens the invite-code screen. */
class FillInviteCodeClick(
    private val bean: EarnGoldBean.NewbieTaskList,
    private val adapter: EarnTaskAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (bean.isComplete == 1) {
            adapter.claimTask(bean.id) { bean.isComplete = -1 }
        } else {
            adapter.activity.startActivity(Intent(adapter.activity, WriteInviteCodeActivity::class.java))
        }
    }
}
