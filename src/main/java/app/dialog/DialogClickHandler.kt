/*
 * Click callback whose behavior is picked by kind: kinds 0 and 1 dismiss the held dialog and then
 * run payload as a no-argument function, while any other kind starts an ad check on the hosting
 * activity.
 */
package app.dialog

import android.app.Dialog
import android.util.Log
import app.coroutine.RetryOrCertificateCheck
import app.task.SignStepCallback
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment

class DialogClickHandler(
    private val kind: Int,
    private val dialog: Any?,
    private val payload: Any?,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                (dialog as Dialog).dismiss()
                (payload as () -> Unit).invoke()
            }
            1 -> {
                (dialog as Dialog).dismiss()
                (payload as () -> Unit).invoke()
            }
            else -> {
                // In this branch the clicked argument must itself be a Dialog, dialog must be a
                // BaseTaskChainFragment, and its activity must be a BaseActivity, or a cast
                // throws.
                val latestCreateDialog = view as Dialog
                Log.e("dbg-startover", " -> 打开红包")
                // The fragment, the clicked dialog and payload, which must be a SignStepCallback,
                // are all passed into the RetryOrCertificateCheck given to checkAd.
                val rewardCreateDialog = dialog as BaseTaskChainFragment<*, *>
                val context = rewardCreateDialog.activity
                (context as BaseActivity<*, *>).checkAd(
                    null,
                    RetryOrCertificateCheck(
                        0,
                        latestCreateDialog,
                        rewardCreateDialog,
                        payload as SignStepCallback,
                    ),
                )
            }
        }
    }
}
