/*
 * Turns a reward-claim result into UI: success unpacks the gold bean, shows the presenter's reward
 * dialog on the activity and then runs the callback, while failure toasts the server's error
 * message. The callback never runs on failure or when the activity is null.
 */
package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import app.toast.ToastUtil
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter

/**
 * 领取额外奖励的处理器
 */
class ReceiveExtraRewardHandler(
    private val activity: FragmentActivity?,                    // 依赖注入：活动
    private val presenter: IdiomFragmentPresenter,          // 依赖注入：所属Presenter
    private val callback: () -> Unit                    // 依赖注入：执行回调
) : suspend (Result<GetGoldBean>) -> Unit {

    /**
     * @param result 领取任务结果
     */
    override suspend fun invoke(result: Result<GetGoldBean>) {

        if (result is Result.Success) {
            // 显示奖励弹窗
            val doublePointSecret = result.data.doublePointSecret
            // The server flag is an integer, and only 1 enables doubling, so 0 or 2 both become
            // false.
            val accessDoublePoint = (result.data.accessDoublePoint == 1)
            val receivePoint = result.data.receivePoint
            val point = result.data.point
            val money = result.data.money

            if(activity == null){
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                return
            }

            // doublePointSecret is force-unwrapped, so a success without it throws before the
            // callback runs.
            presenter.showRewardDialog(
                activity,
                doublePointSecret!!,
                accessDoublePoint,
                receivePoint,
                point,
                money
            )
            // 执行回调
            callback.invoke()
        }

        if (result is Result.Failure) {
            ToastUtil.showMessage(result.errorMsg)
        }
    }
}
