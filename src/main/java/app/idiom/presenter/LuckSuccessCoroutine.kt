package app.idiom.presenter

import app.dialog.LoadingDialogHelper
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result

/** Closes the loading dialog, then hands a loaded wheel to onSuccess; a failed load is dropped. */
class LuckSuccessCoroutine(private val onSuccess: (LuckBean) -> Unit) : suspend (Result<LuckBean>) -> Unit {
    override suspend fun invoke(result: Result<LuckBean>) {
        LoadingDialogHelper.loadingDialog?.dismiss()
        LoadingDialogHelper.loadingDialog = null
        if (result is Result.Success) onSuccess(result.data)
    }
}
