package app.ui.handlers

import app.dialog.NoOpUnitAction
import app.idiom.presenter.ReceiveExtraRewardHandler
import app.toast.ToastUtil
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.fragment.IdiomFragment

/**
 * Claims one extra-reward tier of the idiom quiz (its index counts from 1); the gold shows in the
 * reward dialog. Only kind 2 (an IdiomFragment target) is used.
 */
class ReceiveRewardAction(private val kind: Int, private val target: Any) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val fragment = target as IdiomFragment
        val presenter = fragment.presenter
        presenter.launch(
            { execute { getApi().receiveIdiomExtraReward(hashMapOf("index" to index.toString())) } },
            ReceiveExtraRewardHandler(fragment.activity, presenter, NoOpUnitAction.INSTANCE),
            { ToastUtil.show("当前网络不稳定，请重新操作") }
        )
    }
}
