/*
 * Handles the result of the start-up red packet request, which RetryOrCertificateCheck passes as
 * onSuccess. On success it writes the returned point and money into the saved user, sets the
 * redPacket:close preference to 1 and stores doublePointSecret in fragment.extraText. It then
 * either shows a dialog offering a video for a double reward or continues the task chain at once.
 * Confirming runs the activity's checkAd with a DialogDismissAndRun, which reads extraText later,
 * so the secret must be stored before the dialog appears. Results other than Result.Success are
 * ignored.
 */
package app.coroutine

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import app.task.SignStepCallback
import app.config.AppDialogConfig
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.ViewClickHelper
import app.flow.FlowBuilders
import com.cscm.union.R

class RedPacketDoubleCoroutine(
    fragment: BaseTaskChainFragment<*, *>,
    private val chainCallback: SignStepCallback
) : suspend (Result<GetGoldBean>) -> Unit {

    private val fragment: BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>

    init {
        // Casts the constructor argument once, so the rest of the class works with the concrete
        // type arguments.
        this.fragment = fragment as BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>
    }

    override suspend fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> {
                val userBean = UserManager.getUser(AppContextHolder.getContext())
                userBean.point = result.data.point
                userBean.money = result.data.money
                UserManager.saveUser(AppContextHolder.getContext(), userBean)

                // The same name is used for both the preferences file and the key, and apply()
                // saves the value asynchronously.
                val sp = AppContextHolder.getContext()
                    .getSharedPreferences("redPacket:close", Context.MODE_PRIVATE)
                // 存值
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putInt("redPacket:close", 1)
                editor.apply()
                // DialogDismissAndRun sends this value as doublePointSecret when the user
                // confirms, so it has to be set before any dialog is shown.
                fragment.extraText = result.data.doublePointSecret
                Log.e("dev-startover", " -> 展示红包双倍")
                val activity = fragment.requireActivity()
                // Takes the dialog as a parameter so DialogDismissAndRun can dismiss it when
                // checkAd invokes it; this lambda does not close the dialog itself.
                val onConfirm = { doubleDialog: Dialog ->
                    Log.e("dev-startover", " -> 领取红包双倍")
                    (fragment.activity as BaseActivity<*, *>).checkAd(
                        null,
                        DialogDismissAndRun(doubleDialog,fragment,chainCallback)
                    )
                }
                // The close view and the branch with no dialog both use this lambda: it sets
                // doubleRewardActive and moves the chain on without a double reward request.
                val onDismiss = {
                    Log.e("dev-startover", " -> 关闭红包双倍")

                    fragment.doubleRewardActive = true
                    chainCallback.next()
                }
                // FlowBuilders.isSupportedPackage 为真时不弹窗，直接继续任务链
                if (!FlowBuilders.isSupportedPackage(activity)) {
                    val packageName = activity.packageName
                    // 按包名查找弹窗布局
                    var layoutId: Int? = 0
                    // Only the first config whose packageName matches supplies the layout.
                    for (config in AppDialogConfig.values()) {
                        if (config.packageName == packageName) {
                            layoutId = config.redPacketLayoutId
                            break
                        }
                    }
                    val dialog = Dialog(activity, R.style.NewADDialogStyle)
                    val inflater = LayoutInflater.from(activity)
                    val view = inflater.inflate(layoutId!!, null)
                    val moneyText = view.findViewById<TextView>(R.id.tv_money)
                    val button = view.findViewById<TextView>(R.id.tv_button)
                    val doubleIcon = view.findViewById<ImageView>(R.id.iv_x2)
                    val closeView = view.findViewById<ImageView>(R.id.iv_close)
                    val openRedView = view.findViewById<ImageView>(R.id.iv_open_red)
                    // 3 秒后显示关闭按钮
                    view.postDelayed({ closeView.visibility = View.VISIBLE }, 3000L)
                    // The amount and the button text are fixed strings and are not taken from
                    // result.data.
                    moneyText.text = "5.88"
                    button.text = "观看视频 再领5.88元现金"
                    ViewClickHelper.setThrottleClick(button, 2000L) { onConfirm(dialog) }
                    doubleIcon.visibility = View.VISIBLE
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
                    // Back presses and outside touches cannot close the dialog, so it ends only
                    // through the close view, which appears after 3000 ms, or through the confirm
                    // path.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    // If the activity is finishing, the dialog is not shown and neither callback
                    // runs, so the chain does not advance here.
                    if (!activity.isFinishing) {
                        dialog.show()
                    }
                } else {
                    onDismiss()
                }
            }

            else -> {}
        }
    }
}
