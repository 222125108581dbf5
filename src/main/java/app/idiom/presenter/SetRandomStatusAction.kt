package app.idiom.presenter

import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter

/** Sets the entry's status to 1, refreshes its point and hands it to the presenter's view. */
class SetRandomStatusAction(
    private val bean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val position: Int
) : () -> kotlin.Unit {
    override fun invoke() {
        bean.status = 1
        bean.point = MainFragmentPresenter.randomPoint()
        // If view is null, the bean's status and point still change but nothing receives it.
        presenter.view?.onRandomItemUpdated(position, bean)
    }
}
