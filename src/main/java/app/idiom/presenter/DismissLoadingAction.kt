/*
 * Shows a short network-instability toast for any throwable and, when constructed with
 * dismissLoading true, dismisses the shared loading dialog if it is showing, then clears the
 * shared reference.
 */
package app.idiom.presenter

import app.dialog.LoadingDialogHelper
import app.toast.ToastUtil

class DismissLoadingAction(private val dismissLoading: Boolean) : suspend (Throwable) -> kotlin.Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtil.showShort("当前网络不稳定，请重新操作")
        if (dismissLoading) {
            val loadingDialog = LoadingDialogHelper.loadingDialog
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss()
            }
            LoadingDialogHelper.loadingDialog = null
        }
    }
}
