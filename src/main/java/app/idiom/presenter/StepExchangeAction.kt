/*
 * Decides how a step exchange proceeds: 2000 or more steps opens a video exchange dialog, and
 * fewer launches the exchange request on the presenter with a success handler and the retry-toast
 * error handler.
 */
package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.toast.ToastUtil
import com.jallenia.base.presenter.MainFragmentPresenter

class StepExchangeAction(
    private val steps: Int,   // 依赖注入：步数
    private val activity: FragmentActivity?,   // 依赖注入：活动
    private val presenter: MainFragmentPresenter,   // 依赖注入：所属Presenter
    private val requestSteps: Int,                     // 依赖注入：兑换请求的步数
    private val callback: () -> Unit              // 依赖注入：回调
) : () -> Unit {

    override fun invoke() {

        // Exactly 2000 already takes the limit path, and a null activity there only shows a retry
        // toast.
        if (steps >= 2000) {
            if(activity == null){
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
            } else {
                // The dialog receives half the steps by integer division, so 2501 becomes 1250.
                DialogHelper.showVideoExchangeDialog(
                    activity,
                    steps / 2,
                    "步数兑换超过限额",
                    StepLimitExchangeAction(activity, presenter, requestSteps, callback)
                )
            }
        } else {
            presenter.launch(
                block = StepExchangeBlock(requestSteps),
                success = StepExchangeSuccessHandler(activity, presenter, callback),
                error = ClickStepErrorHandler()
            )
        }
    }
}
