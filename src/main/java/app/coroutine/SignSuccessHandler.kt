/*
 * Follows the same success path as the double-sign handler and differs only in its log text. On
 * Success it saves today's sign date, dismisses the dialog, copies point and money into the user,
 * and stores the user in UserManager and as preference JSON. It then posts an update event, sets
 * doubleSigned to 1 on the fragment's sign data and shows a reward dialog whose close calls
 * callback.next(). A Failure toasts its message, and other Results are ignored.
 */
package app.coroutine

import android.app.Dialog
import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.task.SignStepCallback
import app.toast.ToastUtil
import user.UserManager
import date.DateHelper
import org.greenrobot.eventbus.EventBus

internal class SignSuccessHandler(
    private val dialog: Dialog,
    private val user: UserBean,
    private val fragment: BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>,
    private val callback: SignStepCallback
) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        if (result is Result.Success) {
            AppContextHolder.getContext()
                .getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                .edit { putString("sign:lastDate", DateHelper.currentDate()) }
            dialog.dismiss()
            // Casts result.data to GetGoldBean each time. A different payload type throws
            // ClassCastException.
            user.point = (result.data as GetGoldBean).point
            user.money = (result.data as GetGoldBean).money
            val context = AppContextHolder.getContext()
            UserManager.userInfo = user
            val json = Gson().toJson(user)
            context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .edit { putString("user_info_bean_json", json) }
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            fragment.apply {
                // Throws if earnGoldBean is null. The bean, marked doubleSigned = 1, is then
                // passed to taskManager.
                earnGoldBean!!.doubleSigned = 1
                taskManager.update(earnGoldBean)
                Log.e("dbg-startover", " -> 展示奖励弹窗1")
                DialogHelper.showRewardDialog(
                requireActivity(),
                false,
                (result.data as GetGoldBean).receivePoint,
                (result.data as GetGoldBean).point,
                (result.data as GetGoldBean).money,
                onCancel = {
                    Log.e("dbg-startover", " -> 关闭奖励弹窗1")
                    callback.next()
                }
            )
            }
        }
        // This is checked separately from Success, so a Result that is neither gives no feedback.
        if (result is Result.Failure) {
            ToastUtil.showErrorMessage(result.errorMsg)
        }
    }
}
