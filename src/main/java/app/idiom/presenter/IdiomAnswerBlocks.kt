package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import app.toast.ToastUtil
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.IdiomFragmentPresenter

/** Sends an answer: idiomGuessId and the chosen answer. */
class IdiomAnswerRequest(private val params: HashMap<String, String>) : suspend () -> Result<SubmitAnswer> {
    override suspend fun invoke() = execute { getApi().submitIdiomAnswer(params) }
}

/** An answer that could not be sent: onError runs, and the user is asked to try again. */
class IdiomSubmitErrorHandler(private val onError: () -> Any?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        onError()
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}

/** After the reward video: takes the double gold of a right answer. */
class IdiomSubmitHandler(
    private val activity: FragmentActivity,
    private val result: Result<SubmitAnswer>,
    private val presenter: IdiomFragmentPresenter
) : () -> Unit {
    override fun invoke() {
        if (result is Result.Success) presenter.receiveDoublePoint(activity, result.data.pointInfo.doublePointSecret)
    }
}
