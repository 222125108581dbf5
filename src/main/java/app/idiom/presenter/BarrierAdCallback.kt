/*
 * Once a barrier bubble's video was watched, invoke collects it through handleRandomClick with the
 * key 666, passing bean and position on to SetRandomStatusAction.
 */
package app.idiom.presenter

import androidx.fragment.app.Fragment
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter

/** Unlocks a barrier bubble once its video was watched. */
class BarrierAdCallback(
    private val bean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // This cast throws if the presenter's view is not a Fragment.
        presenter.handleRandomClick((presenter.view as Fragment).activity, "666", SetRandomStatusAction(bean, presenter, position))
    }
}
