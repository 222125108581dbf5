package tallazo

import app.toast.ToastUtil
import com.jallenia.walke.ui.fragment.TallaZoFragment

/** A draw that failed gives the start button back and says so. */
class TallaZoDrawErrorHandler(private val fragment: TallaZoFragment) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        fragment.startButton?.isEnabled = true
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
