package listeners

import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.walke.ui.fragment.MainFragment

/** Brings a collected gold bubble back with a new amount once its wait is over. */
class RaceTickAction(private val index: Int, private val fragment: MainFragment) : Runnable {
    override fun run() {
        val bean = fragment.randomDataList?.getOrNull(index) ?: return
        bean.status = 0
        bean.point = MainFragmentPresenter.randomPoint()
        fragment.refreshRandomItems()
    }
}
