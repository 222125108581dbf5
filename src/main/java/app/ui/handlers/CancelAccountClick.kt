/*
 * Asks the user to confirm, then sends the account cancellation request through the login
 * presenter's launch; a success leads into logout with LogoutRedirect in mode 0, and a failure or
 * error only shows a toast.
 */
package app.ui.handlers

import android.view.View
import app.idiom.presenter.LogoutErrorHandler
import app.speedtest.DialogUtils
import app.toast.ToastUtil
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.walke.ui.activity.SettingActivity

class CancelAccountClick(
    val activity: SettingActivity
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The confirm button runs cancelAccount, and the cancel button gets NoOpAction, so
        // declining runs no action of its own.
        DialogUtils.showConfirmDialog(
            activity,
            "\u8d26\u53f7\u6ce8\u9500\u540e\uff0c\u60a8\u7684\u8d26\u6237\u4fe1\u606f\u5c06\u88ab\u5220\u9664\uff0c\u8bf7\u8c28\u614e\u64cd\u4f5c\uff01\uff01\uff01\u786e\u8ba4\u6ce8\u9500\uff1f",
            "\u6ce8\u9500",
            "\u53d6\u6d88",
            ::cancelAccount,
            NoOpAction.INSTANCE
        )
    }

    /** The server deletes the account; the app then goes on as a fresh tourist, as after logout. */
    private fun cancelAccount() {
        val presenter = activity.loginPresenter
        // launch receives the request, a handler that splits the three Result kinds, and
        // LogoutErrorHandler. A Failure shows the server's errorMsg, and an Error shows a fixed
        // network notice instead.
        presenter.launch(
            { execute { api.cancelAccount(HashMap()) } },
            { result ->
                when (result) {
                    is Result.Success -> presenter.logout(activity, LogoutRedirect(0, activity))
                    is Result.Failure -> ToastUtil.show(result.errorMsg)
                    is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
                }
            },
            LogoutErrorHandler()
        )
    }
}
