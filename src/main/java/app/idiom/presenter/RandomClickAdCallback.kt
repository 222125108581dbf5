package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.MainFragmentPresenter

/** Collects the bubble once the video that every fifth bubble asks for was watched. */
class RandomClickAdCallback(
    private val activity: FragmentActivity,
    private val presenter: MainFragmentPresenter,
    private val onSuccess: (() -> Unit)?,
    private val key: String?
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.launch(RandomDataCoroutine(key), RandomDataSuccessCoroutine(activity, presenter, onSuccess), RandomErrorHandler())
        return Unit
    }
}
