package app.idiom.presenter

import app.dialog.LoadingDialogHelper
import app.toast.ToastUtil
import com.jallenia.base.data.net.Result

/** Closes the loading dialog; a sent code runs onSent, a refusal shows the server's message. */
class MobileCodeSuccessBlock(private val onSent: () -> Any?) : suspend (Result<Any>) -> Unit {
    override suspend fun invoke(result: Result<Any>) {
        LoadingDialogHelper.loadingDialog?.dismiss()
        LoadingDialogHelper.loadingDialog = null
        when (result) {
            is Result.Success -> onSent()
            is Result.Failure -> ToastUtil.show(result.errorMsg)
            is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
