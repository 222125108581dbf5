/*
 * Serves as one click handler for two flows, chosen by kind. Kind 0 closes the contact dialog,
 * puts fixed text on the clipboard and shows a toast. Any other kind logs the tap, then has the
 * hosting BaseActivity run checkAd. It passes a StartDoubleDialogAction built from the fragment,
 * the dialog and the SignStepCallback.
 */
package app.tallazo

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import app.coroutine.StartDoubleDialogAction
import app.task.SignStepCallback
import app.toast.ToastUtil

/**
 * kind 0: arg is a View, listener a Dialog, owner a MyFragment. Other kinds: arg is a Dialog,
 * listener a BaseTaskChainFragment, owner the chain step's callback.
 */
internal class DialogCopyOrDoubleAction(
    private val kind: Int,
    private val listener: View.OnCreateContextMenuListener,
    private val owner: Any
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // This is a cast, not a check, so a non-View arg throws ClassCastException.
                arg as View
                val dialog = listener as Dialog
                // Dismissal comes first, so the dialog is already closed if the clipboard step
                // throws.
                dialog.dismiss()
                val fragment = owner as MyFragment
                val context: Context? = fragment.requireContext()
                if (context != null) {
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", "123456789")
                    clipboardManager.setPrimaryClip(clipData)
                }
                ToastUtil.show("已复制客服QQ到剪贴板")
            }
            else -> {
                val dialog = arg as Dialog
                Log.e("dev-startover", " -> 点击开启双倍")
                val fragment = listener as BaseTaskChainFragment<*, *>
                // The fragment's activity must be a BaseActivity, or this cast throws.
                val activity = fragment.activity as BaseActivity<*, *>
                // The first argument is null, and the follow-up work lives in
                // StartDoubleDialogAction.
                activity.checkAd(
                    null, StartDoubleDialogAction(fragment, dialog, owner as SignStepCallback)
                )
            }
        }
    }
}
