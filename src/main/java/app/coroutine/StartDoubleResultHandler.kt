/*
 * Handles the start-double response: on success it dismisses the dialog, stores the new
 * start-double flag on the saved user, starts the countdown and sets the stage, then normally
 * advances the chain; on failure it shows the server message.
 */
package app.coroutine

import android.app.Dialog
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.net.Result
import app.task.SignStepCallback
import app.toast.ToastUtil
import user.UserManager
import app.dialog.AppContextHolder

/**
 * BaseTaskChainFragment.startDoubleNotice 的 onSuccess 回调。
 * 入口：BaseTaskChainFragment.startDoubleNotice
 */
fun startDoubleResultHandler(
    result: Result<StartDoubleBean>,
    dialog: Dialog,
    fragment: BaseTaskChainFragment<*, *>,
    callback: SignStepCallback
) {
    if (result is Result.Success) {
            dialog.dismiss()
            // The user is loaded, updated and saved back, so the stored copy keeps the new value.
            UserManager.getUser(AppContextHolder.getContext()).apply {
                startDoublePoint = result.data.startDoublePoint
            }.also {
                UserManager.saveUser(AppContextHolder.getContext(),it)
            }
            // Only a value of 1 gets the success toast; any other value still runs the steps
            // below.
            if (result.data.startDoublePoint == 1) {
                ToastUtil.show("双倍开启成功")
            }
            // Starts the double-mode countdown with the seconds left.
            fragment.taskManager.setDoubleLeftSeconds(result.data.leftSeconds)
            fragment.taskManager.setCurrentStage(fragment.continuityNumber)

            // 类型为 "005" 时不继续后续步骤
            if (fragment.taskManager.appType == "005") {
                return

            }
            fragment.doubleRewardActive = false
            callback.next()

    }
    if (result is Result.Failure) {
            ToastUtil.show(result.errorMsg)
    }
}
