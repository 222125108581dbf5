/*
 * Invoking starts double mode through the fragment's launch, which runs the request and then
 * passes the result, dialog and callback to the success handler, or shows a network warning on
 * error.
 */
package app.coroutine

import android.app.Dialog
import com.jallenia.base.base.BaseTaskChainFragment
import app.task.SignStepCallback

/**
 * BaseTaskChainFragment.startDoubleNotice 中开启双倍的 action。
 * 入口：BaseTaskChainFragment.startDoubleNotice
 */
class StartDoubleDialogAction(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val dialog: Dialog,
    private val callback: SignStepCallback
) : () -> Unit {
    override fun invoke() {
        // The dialog is not closed here; only the success handler dismisses it, so it stays open
        // after an error.
        fragment.launch(
            block = { startDoubleRequest() },
            onSuccess = { result ->
                startDoubleResultHandler(result, dialog, fragment, callback)
            },
            onError = { _ ->
                startDoubleErrorHandler()
            }
        )
    }
}
