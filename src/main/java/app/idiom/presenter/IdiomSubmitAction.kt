/*
 * Handles the result of an idiom answer submission. On success it bumps per-user counters in
 * SharedPreferences (correct answers only when success is 1, completed answers on every success)
 * and a device-wide total, then, if an activity is present, passes the answer data and callbacks
 * to showSubmit and asks the presenter to load the detail for the same position. The nested
 * actions adapt callbacks: ShowDetailAction hands IdiomSubmitHandler to the activity's checkAd,
 * DetailCallbackAction turns the detail callback into a Unit-returning function, and NoOpAction
 * supplies an empty callback. A failure result only shows its error message.
 */
package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import app.dialog.*
import app.prefs.IdiomUtils
import user.UserManager.getUser
import user.UserManager.saveUser
import app.toast.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import java.util.Random

class IdiomSubmitAction(
    private val activity: FragmentActivity?,
    private val idiomOne: String,
    private val idiomTwo: String,
    private val adViewGroupCallback: (android.view.ViewGroup) -> kotlin.Unit,
    private val presenter: IdiomFragmentPresenter,
    private val position: Int,
    private val detailCallback: (IdiomGuessDetail) -> Any?
) : suspend (Result<SubmitAnswer>) -> kotlin.Unit {

    class ShowDetailAction(
        private val activity: FragmentActivity?,
        private val result: Result<SubmitAnswer>,
        private val presenter: IdiomFragmentPresenter
    ) : () -> kotlin.Unit {
        override fun invoke() {
            // Without an activity there is nothing to run checkAd on, so it falls back to the
            // network toast.
            if (activity == null) {
                ToastUtil.showError("当前网络不稳定，请重新操作")
                return
            }
            (activity as BaseActivity<*, *>).checkAd(null, IdiomSubmitHandler(activity, result, presenter))
        }
    }

    class NoOpAction : () -> kotlin.Unit {
        override fun invoke() {}
        companion object {
            val NO_OP = NoOpAction()
        }
    }

    class DetailCallbackAction(
        private val callback: (IdiomGuessDetail) -> Any?
    ) : (IdiomGuessDetail) -> kotlin.Unit {
        override fun invoke(idiomGuessDetail: IdiomGuessDetail) {
            callback.invoke(idiomGuessDetail)
        }
    }

    override suspend fun invoke(result: Result<SubmitAnswer>) {
        if (result is Result.Success) {
            val data = result.data
            // Only success == 1 counts as correct and copies the returned point and money onto the
            // stored user.
            if (data.success == 1) {
                val context = AppContextHolder.get()
                val userToken = getUser(AppContextHolder.get()).id.toString()
                val correctKey = "idiom_todayCorrectNum$userToken"
                // The user id is appended to both the preferences file name and the key, e.g. id
                // 42 gives idiom_todayCorrectNum42; a missing value reads as 0, so the first
                // correct answer stores 1.
                val correctNum = context.getSharedPreferences(correctKey, 0).getInt(correctKey, 0) + 1
                val correctEditor = context.getSharedPreferences(correctKey, 0).edit()
                correctEditor.putInt(correctKey, correctNum)
                correctEditor.apply()
                val user = getUser(AppContextHolder.get())
                user.point = data.pointInfo.point
                user.money = data.pointInfo.money
                saveUser(AppContextHolder.get(), user)
            }
            val completeContext = AppContextHolder.get()
            val completeToken = getUser(AppContextHolder.get()).id.toString()
            val completeKey = "idiomTodayCompleteNum$completeToken"
            // The completed count is read here with the same per-user key but written through
            // IdiomUtils.saveTodayCompleteNum.
            IdiomUtils.saveTodayCompleteNum(
                completeContext,
                completeContext.getSharedPreferences(completeKey, 0).getInt(completeKey, 0) + 1,
                completeToken
            )
            val totalContext = AppContextHolder.get()
            // -1 marks a total that was never stored; the seed then lies between 1 and 1000.
            if (totalContext.getSharedPreferences("idiomTotalCompleteNum", 0).getInt("idiomTotalCompleteNum", -1) == -1) {
                // No total stored yet: start it from a random value
                val seed = Random().nextInt(1000) + 1
                val seedEditor = totalContext.getSharedPreferences("idiomTotalCompleteNum", 0).edit()
                seedEditor.putInt("idiomTotalCompleteNum", seed)
                seedEditor.apply()
            }
            // The increment runs after seeding, so a first completion with seed 500 stores 501.
            val totalNum = totalContext.getSharedPreferences("idiomTotalCompleteNum", 0).getInt("idiomTotalCompleteNum", 1) + 1
            val totalEditor = totalContext.getSharedPreferences("idiomTotalCompleteNum", 0).edit()
            totalEditor.putInt("idiomTotalCompleteNum", totalNum)
            totalEditor.apply()
            // All counters are saved before this check, so a missing activity still records the
            // answer but skips showSubmit and the detail load.
            if (activity == null) {
                ToastUtil.showError("当前网络不稳定，请重新操作")
                return
            }
            val showDetailAction = ShowDetailAction(activity, result, presenter)
            val detailCallbackAction = DetailCallbackAction(detailCallback)
            showSubmit(activity, showDetailAction, idiomOne, idiomTwo, data, adViewGroupCallback, NoOpAction.NO_OP)
            presenter.loadDetail(activity, this.position, detailCallbackAction)
        }
        // Checked separately from Success, so any other Result subtype does nothing.
        if (result is Result.Failure) {
            ToastUtil.showError(result.errorMsg)
        }
    }
}
