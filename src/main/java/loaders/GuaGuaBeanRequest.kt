package loaders

import app.dialog.LoadingDialogHelper
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result

/** Closes the loading dialog when one was shown, then hands a loaded card to loadCallback. */
class GuaGuaBeanRequest(
    private val loadCallback: (GuaGuaBean) -> Unit,
    private val showDialog: Boolean
) : suspend (Result<GuaGuaBean>) -> Unit {
    override suspend fun invoke(result: Result<GuaGuaBean>) {
        if (showDialog) {
            LoadingDialogHelper.loadingDialog?.dismiss()
            LoadingDialogHelper.loadingDialog = null
        }
        if (result is Result.Success) loadCallback(result.data)
    }
}
