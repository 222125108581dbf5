package action

import app.dialog.DialogHelper
import app.toast.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import user.UserManager

/**
 * A task's "领取": plays a reward video, then claims the task's reward. On success the user's new
 * totals are saved, onClaimed updates the row, the list is redrawn and the reward dialog shows.
 */
internal fun EarnTaskAdapter.claimTask(id: String, onClaimed: () -> Unit) {
    val activity = activity as BaseActivity<*, *>
    activity.checkAd(null) {
        presenter.launch({ execute { getApi().receiveTaskPoint(hashMapOf("id" to id)) } }, { result ->
            when (result) {
                is Result.Success -> {
                    val user = UserManager.getUser(activity)
                    user.point = result.data.point
                    user.money = result.data.money
                    UserManager.saveUser(activity, user)
                    onClaimed()
                    primaryAction()
                    DialogHelper.showRewardDialog(activity, false, result.data.receivePoint, result.data.point, result.data.money)
                }
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
            }
        }, {})
    }
}
