/*
 * Wraps a double-sign launch as a no-argument action. Each invoke asks the fragment to start a
 * coroutine, passing the request as the block, the success handler for results and the error
 * handler for exceptions.
 */
package app.coroutine

import android.app.Dialog
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import app.task.SignStepCallback

internal class DoubleSignLaunchAction(
    private val fragment: BaseTaskChainFragment<
        BaseViewModel<*>,
        ViewDataBinding
        >,
    private val dialog: Dialog,
    private val user: UserBean,
    private val callback: SignStepCallback
) : () -> Unit {
    /**
     * Every call builds fresh handler objects, so repeated invocations each launch a separate
     * request.
     */
    override fun invoke() {
        fragment.launchCoroutine(
            block = DoubleSignRequest(fragment),
            onSuccess = DoubleSignSuccessHandler(dialog, user, fragment, callback),
            onError = DoubleSignErrorHandler(),
        )
    }
}
