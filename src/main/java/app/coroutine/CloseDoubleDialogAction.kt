/*
 * Logs the close, then either stops early or clears the double-reward flag and advances the
 * sign-step chain.
 */
package app.coroutine

import android.util.Log
import com.jallenia.base.base.BaseTaskChainFragment
import app.task.SignStepCallback

/**
 * 关闭双倍弹窗的 action。
 */
class CloseDoubleDialogAction(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val callback: SignStepCallback
) : () -> Unit {
    override fun invoke() {
        Log.e("xgx-startover", " -> 关闭双倍弹窗")
        // 类型为 "005" 时不继续后续步骤
        if (fragment.taskManager.appType == "005") {
            return
        }
        // Reset before callback.next(), so it is already false when the next step starts.
        fragment.doubleRewardActive = false
        callback.next()
    }
}
