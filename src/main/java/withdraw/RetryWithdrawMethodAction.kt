/*
 * Counts one retry, then re-fetches the withdraw method on the activity's lifecycle scope and
 * hands the result back to WithdrawDialogHelper.
 */
package withdraw

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.presenter.WithdrawActivityPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RetryWithdrawMethodAction(
    private val index: Int,
    private val activity: AppCompatActivity,
    private val presenter: WithdrawActivityPresenter,
    private val needRefresh: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The counter is raised before the fetch. Three failed retries take it from 0 to 3, which
        // switches the next dialog to multiple mode.
        WithdrawDialogHelper.retryCount += 1
        activity.lifecycleScope.launch(Dispatchers.IO) {
            getWithdrawInfo(WithdrawResultCallback(index, activity, presenter, needRefresh))
        }
    }
}
