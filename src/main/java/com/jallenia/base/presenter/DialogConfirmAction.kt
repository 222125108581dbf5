/*
 * Closes the dialog and then claims points through the presenter's launch when it is invoked.
 * CommonReceivePointResultHandler handles a successful result, and onReceivePointError handles a
 * failure, which it ignores.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.data.bean.UserBean
import app.coroutine.ReflectiveHolder

/**
 * 弹窗确认回调
 */
class DialogConfirmAction(
    private val dialog: Dialog,
    private val presenter: BasePresenter<ReflectiveHolder<*>>,
    private val secret: String,
    private val user: UserBean,
    private val activity: Activity,
    private val point: Int
) : () -> Unit  {
    override fun invoke() {
        // The dialog is dismissed before the request starts, so it is gone however the request
        // ends.
        dialog.dismiss()
        presenter.launch(
            block = CommonReceivePointRequest(secret),
            success = CommonReceivePointResultHandler(user, activity, point),
            error = { error ->
                onReceivePointError(error)
            }
        )
    }
}
