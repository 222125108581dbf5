/*
 * Handles the result of the double reward request that DialogDismissAndRun sends. On success it
 * writes the returned point and money into the saved user. Then, unless
 * FlowBuilders.isSupportedPackage is true, it shows a non-cancelable dialog with a fixed amount of
 * 11.76. Both the dialog's button and its close view dismiss it, set doubleRewardActive and
 * advance the task chain. On failure the error message is shown as a toast, and any other result
 * is ignored.
 */
package app.coroutine

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import anim.LightAnimationHelper
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import app.task.SignStepCallback
import app.config.AppDialogConfig
import app.toast.ToastUtil
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.ViewClickHelper
import app.flow.FlowBuilders
import com.cscm.union.R

class RedPacketRewardHandler(
    fragment: BaseTaskChainFragment<*, *>,
    private val chainCallback: SignStepCallback

) : suspend (Result<GetGoldBean>) -> Unit {
    private val fragment : BaseTaskChainFragment<*, *>

    init {
        this.fragment = fragment
    }

    override suspend fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> {
                // The user is read, updated and saved again, so the stored balance matches the
                // amounts the server returned.
                val userBean = UserManager.getUser(AppContextHolder.getContext())
                userBean.point = result.data.point
                userBean.money = result.data.money
                UserManager.saveUser(AppContextHolder.getContext(), userBean)
                val activity = fragment.requireActivity()
                // Runs after the dialog is dismissed, or directly when no dialog is shown; the
                // chain moves on only through this lambda.
                val onDismiss = {
                    fragment.doubleRewardActive = true
                    chainCallback.next()
                }
                // FlowBuilders.isSupportedPackage 为真时不弹窗，直接继续任务链
                if (!FlowBuilders.isSupportedPackage(activity)) {
                    val packageName = activity.packageName
                    // 按包名查找弹窗布局
                    var layoutId: Int? = 0
                    for (config in AppDialogConfig.values()) {
                        if (config.packageName == packageName) {
                            layoutId = config.redPacketLayoutId
                            break
                        }
                    }
                    val dialog = Dialog(activity, R.style.NewADDialogStyle)
                    val inflater = LayoutInflater.from(activity)
                    // The layout comes from the first AppDialogConfig entry whose packageName
                    // equals the app's package.
                    val view = inflater.inflate(layoutId!!, null)
                    val moneyText = view.findViewById<TextView>(R.id.tv_money)
                    val button = view.findViewById<TextView>(R.id.tv_button)
                    val closeView = view.findViewById<ImageView>(R.id.iv_close)
                    moneyText.text = "11.76"
                    // 3 秒后显示关闭按钮
                    view.postDelayed({ closeView.visibility = View.VISIBLE }, 3000L)
                    // The pulse animation started here is cleared by the dismiss listener.
                    LightAnimationHelper.pulse(button)
                    // The button does the same as the close view, but it is visible at once, while
                    // the close view appears only after 3000 ms.
                    ViewClickHelper.setThrottleClick(button, 2000L) {
                        dialog.dismiss()
                        onDismiss()
                    }
                    ViewClickHelper.setThrottleClick(closeView, 2000L) {
                        dialog.dismiss()
                        onDismiss()
                    }
                    dialog.setContentView(view)
                    dialog.setOnShowListener {
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    dialog.setOnDismissListener { button.clearAnimation() }
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    // When the activity is finishing, no dialog is shown and the chain is not
                    // advanced.
                    if (!activity.isFinishing) {
                        dialog.show()
                    }
                } else {
                    onDismiss()
                }


            }

            is Result.Failure -> {
                ToastUtil.showError(result.errorMsg)
            }
            else -> {}
        }
    }
}
