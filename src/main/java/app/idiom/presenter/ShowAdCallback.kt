package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.MainFragmentPresenter

/** Runs after a home reward video was watched: counts the video, then goes on with onSuccess. */
class ShowAdCallback(
    private val presenter: MainFragmentPresenter,
    private val activity: FragmentActivity,
    private val onSuccess: () -> Unit
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.adCount++
        onSuccess()
        return Unit
    }
}
