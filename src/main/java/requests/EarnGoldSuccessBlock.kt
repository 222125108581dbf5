package requests

import androidx.fragment.app.FragmentActivity
import app.idiom.presenter.StartSignHandler
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.BasePresenter
import com.jallenia.base.presenter.EarnFragmentPresenter

/**
 * Another tab's handler of freshly loaded earn data: signs today in as the earn tab does (the
 * sign-in dialog on a new day), then hands the data to onEarnGold.
 */
class EarnGoldSuccessBlock(
    presenter: BasePresenter<*>,
    private val onEarnGold: (EarnGoldBean) -> Unit,
    private val activity: FragmentActivity?,
) : suspend (Result<EarnGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<EarnGoldBean>) =
        StartSignHandler(EarnFragmentPresenter { bean -> bean?.let(onEarnGold) }, activity)(result)
}
