package app.idiom.presenter

import app.dialog.AppContextHolder
import app.toast.ToastUtil
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.MainFragmentPresenter
import user.UserManager

/**
 * Runs after the double-gold video: turns double mode on at the server, stores it on user and hands
 * the seconds it lasts to onStarted.
 */
class RewardAdFunction(
    private val presenter: MainFragmentPresenter,
    private val user: UserBean,
    private val onStarted: (Int) -> Any?
) : () -> Unit {
    override fun invoke() {
        presenter.launch({ execute { getApi().changeDoublePoint(HashMap()) } }, { result ->
            if (result is Result.Success) {
                user.startDoublePoint = result.data.startDoublePoint
                UserManager.saveUser(AppContextHolder.get(), user)
                if (result.data.startDoublePoint == 1) ToastUtil.show("双倍开启成功")
                onStarted(result.data.leftSeconds)
            } else if (result is Result.Failure) {
                ToastUtil.show(result.errorMsg)
            }
        }, { ToastUtil.show("当前网络不稳定，请重新操作") })
    }
}
