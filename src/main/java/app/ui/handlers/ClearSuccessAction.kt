/*
 * A single-argument view callback that ignores the clicked view and shows a fixed toast message.
 */
package app.ui.handlers

import android.view.View
import kotlin.jvm.internal.Lambda
import app.toast.ToastUtil

class ClearSuccessAction(arity: Int) : Function1<View, Unit>,
    Lambda<Unit>(arity) {
    override fun invoke(it: View) {
        ToastUtil.show("清除成功")
    }
    companion object {
        /**
         * One shared instance, built with arity 1 to match invoke.
         */
        @JvmField
        val INSTANCE: ClearSuccessAction = ClearSuccessAction(1)
    }
}
