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
        bean.point = com.google.gson.internal.h.e()
        // If view is null, the bean's status and point still change but nothing receives it.
        presenter.view?.onRandomData(position, bean)
    }
}
