/*
 * Handles a tap on one answer option of an idiom-guessing question. It reads today's per-user
 * completed count from shared preferences. It then refuses when the daily limit is reached or a
 * lookup is still running, shows a reward-video prompt at reward intervals, or otherwise submits
 * the chosen answer. Submitting marks the fragment as querying, increments its submit counter and
 * hands an IdiomAnswerRequest to the fragment's presenter with success and error handlers. The
 * fragment's isQuerying, rewardIssued and submitCount fields are shared with those handlers, so
 * the order of the checks matters.
 */
package app.tallazo

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.dialog.DialogButtonAction
import app.dialog.DialogClickHandler
import app.dialog.NoOpAction2
import app.dialog.ViewClickHelper
import app.idiom.presenter.IdiomAnswerRequest
import app.idiom.presenter.IdiomSubmitAction
import app.idiom.presenter.IdiomSubmitErrorHandler
import app.dialog.LoadingDialogHelper
import app.toast.ToastUtil
import app.ui.handlers.DialogShowListener
import app.ui.handlers.ViewActionHandler
import app.ui.handlers.ViewClickHandler2
import app.ui.handlers.WithdrawIdiomAction
import user.UserManager
import com.cscm.union.R
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.walke.ui.fragment.IdiomFragment
import java.util.HashMap

internal class IdiomAnswerClickListener(
    private val fragment: IdiomFragment,
    private val detail: IdiomGuessDetail,
    private val answerIndex: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val context = fragment.requireContext()
        val userToken = UserManager.getUser(fragment.requireContext()).id.toString()
        // Both the preferences file name and the key inside it include the user id, so each user
        // has a separate counter; a missing value reads as 0.
        val completeNumKey = "idiomTodayCompleteNum$userToken"
        val idiomTodayCompleteNum = context.getSharedPreferences(completeNumKey, Context.MODE_PRIVATE)
            .getInt(completeNumKey, 0)

        // The cap check runs first, so a user at the limit gets this message even while a lookup
        // is running.
        if (idiomTodayCompleteNum >= fragment.maxDailyQuestions) {
            ToastUtil.showToast("每日答题上限${fragment.maxDailyQuestions}题，请0点后继续答题")
            return
        }

        // isQuerying is set to true below, before launching, so repeat taps are refused until it
        // is cleared.
        if (fragment.isQuerying) {
            ToastUtil.showToast("正在查询答案，请耐心等待")
            return
        }

        // With rewardInterval 5, counts 5, 10 and 15 show the prompt instead of submitting, unless
        // rewardIssued is already true. Count 0 is excluded because 0 % n is 0, and rewardInterval
        // must be non-zero.
        if (idiomTodayCompleteNum % fragment.rewardInterval == 0 && idiomTodayCompleteNum != 0 && !fragment.rewardIssued) {
            val activity = fragment.requireActivity()
            val onVideoConfirm = ViewActionHandler(1, fragment)
            val onCancel = NoOpAction2.INSTANCE
            val dialog = Dialog(activity, R.style.RemoveRedDialog)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_idiom_prompt, null)
            val cancelButton = dialogView.findViewById<ImageView>(R.id.iv_cancel)
            val videoButton = dialogView.findViewById<ImageView>(R.id.iv_video)
            // Both buttons ignore repeat taps within 2000 ms; cancel runs NoOpAction2 with the
            // dialog, and the video button runs the ViewActionHandler bound to this fragment.
            ViewClickHelper.setThrottledClick(cancelButton, 2000L, DialogButtonAction(onCancel, dialog))
            ViewClickHelper.setThrottledClick(videoButton, 2000L, DialogClickHandler(0, dialog, onVideoConfirm))
            dialog.setContentView(dialogView)
            dialog.setOnShowListener(DialogShowListener(dialog, 2))
            // The dialog can only be left through its own buttons, since outside touches and Back
            // are ignored.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (!activity.isFinishing) {
                dialog.show()
            }
            // This return applies even when the dialog was not shown, so this tap submits nothing.
            return
        }

        LoadingDialogHelper.show(fragment.activity, "提交答案中")
        try {
            LoadingDialogHelper.loadingDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: Exception) {
            Log.e("dialog_error", e.toString())
        } finally {
            // The shared loadingDialog reference is cleared even if dismiss throws.
            LoadingDialogHelper.loadingDialog = null
        }
        // Clearing rewardIssued re-arms the prompt for the next multiple of rewardInterval.
        fragment.rewardIssued = false
        fragment.adapter?.notifyDataSetChanged()
        fragment.isQuerying = true
        fragment.submitCount++
        val presenter = fragment.presenter
        val activity = fragment.activity
        val idiomGuessId = detail.id
        // answerIndex must be a valid index into detail.option; the option text itself is sent as
        // the answer.
        val selectedAnswer = detail.option[answerIndex]
        val firstIdiom = detail.idiomOne
        val secondIdiom = detail.idiomTwo
        // The counter is captured after the increment, so the first submission passes 1.
        val submitCount = fragment.submitCount
        val adViewGroupCallback = ViewClickHandler2(fragment, 4)
        val onSuccess = FunctionLambda1(0, fragment)
        val onError = WithdrawIdiomAction(1, fragment)
        // With no activity, only a toast is shown, and the state changes above have already been
        // made.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        } else {
            val params = HashMap<String, String>()
            params["idiomGuessId"] = idiomGuessId.toString()
            params["answer"] = selectedAnswer
            // IdiomSubmitAction gets both idioms, the submit count and onSuccess;
            // IdiomSubmitErrorHandler wraps onError.
            presenter.launch(
                IdiomAnswerRequest(params),
                IdiomSubmitAction(
                    activity,
                    firstIdiom,
                    secondIdiom,
                    adViewGroupCallback,
                    presenter,
                    submitCount,
                    onSuccess
                ),
                IdiomSubmitErrorHandler(onError)
            )
        }
    }
}
