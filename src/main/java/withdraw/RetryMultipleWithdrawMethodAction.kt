/*
 * Re-fetches the withdraw method on the activity's lifecycle scope and feeds the result back into
 * the dialog flow. It leaves the retry counter unchanged, so a further failure shows the
 * multiple-mode dialog again.
 */
package withdraw

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.presenter.WithdrawActivityPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RetryMultipleWithdrawMethodAction(
    private val index: Int,
    private val activity: AppCompatActivity,
    private val presenter: WithdrawActivityPresenter,
    private val needRefresh: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            getWithdrawInfo(WithdrawResultCallback(index, activity, presenter, needRefresh))
        }
    }
}
