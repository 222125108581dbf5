/*
 * Wraps a sign launch as a no-argument action. Each invoke asks the fragment to start a coroutine
 * with ReceiveDoubleSignCoroutine as the block, SignSuccessHandler for results and
 * NetworkErrorHandler for errors.
 */
package app.coroutine

import android.app.Dialog
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import app.task.SignStepCallback

internal class SignLaunchAction(
    private val fragment: BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val callback: SignStepCallback
) :    () -> Unit {
    override fun invoke() {
        fragment.launchCoroutine(
            block = ReceiveDoubleSignCoroutine(fragment),
            onSuccess = SignSuccessHandler(dialog, user, fragment, callback),
            onError = NetworkErrorHandler(),
        )
    }
}
