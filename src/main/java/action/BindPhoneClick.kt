package action

import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/** Newbie task "绑定手机号": claims the reward once the phone is bound, else opens phone binding. */
class BindPhoneClick(
    private val bean: EarnGoldBean.NewbieTaskList,
    private val adapter: EarnTaskAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (bean.isComplete == 1) {
            adapter.claimTask(bean.id) { bean.isComplete = -1 }
        } else {
            adapter.activity.startActivity(
                Intent().setClassName(adapter.activity, "com.jallenia.walke.ui.activity.PhoneLoginActivity").putExtra("from", 1)
            )
        }
    }
}
