package app.idiom.presenter

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.showDoubleSignError
import com.jallenia.base.presenter.requestDoubleSign
import com.jallenia.base.presenter.handleDoubleSignResult
import com.jallenia.base.presenter.EarnFragmentPresenter

/**
 * The sign-in dialog's double button, run once the reward video was watched: claims the double
 * sign-in reward, closes the dialog and shows the page with today's slot signed.
 */
class SignRequest(
    private val presenter: EarnFragmentPresenter,
    private val result: Result.Success<EarnGoldBean>,
    private val dialog: Dialog,
    user: UserBean,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        val bean = result.data
        presenter.launch({ presenter.requestDoubleSign(bean.doubleSignedSecret) }, {
            presenter.handleDoubleSignResult(it, activity) {
                dialog.dismiss()
                bean.doubleSigned = 1
                presenter.earnView?.onEarnGoldLoaded(bean)
            }
        }, { presenter.showDoubleSignError(it) })
    }
}
