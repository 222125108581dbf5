package callbacks

import app.dialog.LoadingDialogHelper
import app.toast.ToastUtil
import com.jallenia.walke.ui.fragment.IdiomFragment

/** Kind 0: the extra-reward request failed; the loading dialog closes and the entry takes taps again. */
class FailureAction(kind: Int, private val fragment: IdiomFragment) : () -> Unit {
    override fun invoke() {
        LoadingDialogHelper.loadingDialog?.dismiss()
        LoadingDialogHelper.loadingDialog = null
        fragment.extraRewardEntry?.isClickable = true
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
