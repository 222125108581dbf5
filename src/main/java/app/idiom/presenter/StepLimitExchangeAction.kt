package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.presenter.MainFragmentPresenter

/** The confirm of the over-limit exchange dialog: the exchange goes through after a video. */
class StepLimitExchangeAction(
    private val activity: FragmentActivity,
    private val presenter: MainFragmentPresenter,
    private val requestSteps: Int,
    private val callback: () -> Unit
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        (activity as BaseActivity<*, *>).checkAd(null) {
            presenter.launch(StepExchangeBlock(requestSteps), StepExchangeSuccessHandler(activity, presenter, callback), ClickStepErrorHandler())
        }
    }
}
