package app.coroutine

import android.app.Dialog
import com.jallenia.base.base.BaseTaskChainFragment
import app.task.SignStepCallback
import app.toast.ToastUtil

/**
 * Opens the start-up red packet once its video was watched: target is the dialog, arg1 the
 * fragment and arg2 the chain callback.
 */
class RetryOrCertificateCheck(
    private val kind: Int,
    private val target: Any?,
    private val arg1: Any?,
    private val arg2: Any?
) : () -> Any? {
    override fun invoke(): Any {
        val dialog = target as Dialog
        val roadThen = arg1 as BaseTaskChainFragment<*, *>
        val chainCallback = arg2 as SignStepCallback
        dialog.dismiss()
        roadThen.launchCoroutine(
            // 2. 业务请求（挂起函数）
            { redPacketRequest() },
            // 3. 成功
            onSuccess = RedPacketDoubleCoroutine(roadThen, chainCallback),
            // 4. 失败
            onError = {
                ToastUtil.show("当前网络不稳定，请重新操作")
            },
        )
        // Returning Unit keeps the result non-null.
        return Unit
    }
}
