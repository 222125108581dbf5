/*
 * Takes the earn-gold Result, stores its bean on the fragment and decides whether today's sign-in
 * still needs a request. Sign state lives in three preference files, each named after its only
 * key: the last sign date, the continuity days and the reward points. If the stored date equals
 * today, the task list is refreshed and the chain advances at once. Otherwise doSign runs; a
 * success persists the new state and updates the user, and any other result reuses the cached days
 * and points. In both of those cases a dialog is shown and the chain advances when it is closed.
 */
package app.coroutine

import android.content.Context.MODE_PRIVATE
import android.text.TextUtils
import android.util.Log
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.task.SignStepCallback
import user.UserManager
import date.DateHelper
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class SignInContinuation(
    private val fragment: BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>,
    private val signCallback: SignStepCallback,
) : suspend (Result<EarnGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<EarnGoldBean>) {
        // Only a Success input is handled; any other input returns without refreshing tasks or
        // calling next.
        if (result is Result.Success) {
            fragment.earnGoldBean = result.data
            result.data?.let {
                if (it.doubleSigned == 1) {
                    // 已经双签过，记下今天的日期，下面的判断就会跳过签到
                    val context = AppContextHolder.contextProvider.get()
                    // This writes to the same file and key that the check below reads, so an
                    // already double-signed bean makes today's date match.
                    context.getSharedPreferences("sign:lastDate", MODE_PRIVATE).edit {
                        val todayStr = DateHelper.dateFormatter.format()
                        putString("sign:lastDate", todayStr)
                    }
                }
            }
            val context = AppContextHolder.contextProvider.get()
            // The default "" never equals a formatted date, so a device with no record always
            // takes the sign request path.
            val todayStr: String? = context.getSharedPreferences("sign:lastDate", MODE_PRIVATE)
                .getString("sign:lastDate", "")
            val nowStr = DateHelper.dateFormatter.format()
            // Both strings come from DateHelper.dateFormatter.format(), so plain string equality
            // compares the days.
            if (todayStr == nowStr) {
                // Already signed today: no dialog, just refresh the tasks with the current bean
                // and move to the next step.
                fragment.taskManager.update(fragment.earnGoldBean)
                signCallback.next()
                return
            } else {
                // The first lambda runs the sign request, the second receives its Result, and the
                // third is left empty.
                fragment.launchCoroutine({
                    return@launchCoroutine execute { api.doSign(HashMap()) }
                }, {
                    // The user is loaded once before the branch, and the same object is passed to
                    // the double-sign actions in both branches.
                    val userBean = UserManager.getUser(AppContextHolder.contextProvider.get())
                    when (it) {
                        is Result.Success -> {
                            // Today is signed: recorded as the earn page's sign-in records it.
                            AppContextHolder.contextProvider.get().getSharedPreferences("sign:lastDate", MODE_PRIVATE).edit {
                                // Storing today's date makes a later invoke on the same day take
                                // the early next() path above.
                                putString("sign:lastDate", DateHelper.dateFormatter.format())
                            }
                            // The in-memory count is raised, then read back; e.g. 3 becomes 4,
                            // which is cached as "4" and shown in the dialog.
                            fragment.earnGoldBean!!.continuityDays++
                            val continuityDays = fragment.earnGoldBean!!.continuityDays
                            AppContextHolder.contextProvider.get().getSharedPreferences("sign:continueDays", MODE_PRIVATE).edit {
                                val todayStr = continuityDays.toString()
                                putString("sign:continueDays", todayStr)
                            }
                            AppContextHolder.contextProvider.get().getSharedPreferences("sign:rewardPoints", MODE_PRIVATE).edit {
                                // Here it is the doSign Result, so the reward comes from the sign
                                // response rather than the earn bean.
                                val todayStr = it.data.receivePoint.toString()
                                putString("sign:rewardPoints", todayStr)
                            }
                            // Point and money from the sign response replace the user's values
                            // before the user is saved.
                            userBean.point = it.data.point
                            userBean.money = it.data.money
                            UserManager.saveUser(AppContextHolder.contextProvider.get(), userBean)
                            Log.e("dbg-startover", " -> 展示签到弹窗1")
                            // Only onClose calls next here; onDoubleSign hands signCallback to
                            // SignLaunchAction through checkAd.
                            DialogHelper.showSignInDialog(
                                fragment.requireActivity(), continuityDays, it.data.receivePoint, onDoubleSign = {
                                    Log.e("dbg-startover", " -> 点击翻倍签到1")
                                    (fragment.requireActivity() as BaseActivity<*, *>).checkAd(null, SignLaunchAction(fragment, it, userBean, signCallback))
                                }, onClose = {
                                    Log.e("dbg-startover", " -> 关闭签到弹窗1")
                                    // 关闭弹框相当于放弃双签
                                    // 刷新并下一个
                                    fragment.taskManager.update(fragment.earnGoldBean)
                                    signCallback.next()
                                })
                        }

                        else -> {
                            // For a non-Success sign result, fall back to the days and points
                            // cached by an earlier successful sign.
                            val continuityDays: String? = AppContextHolder.contextProvider.get().getSharedPreferences("sign:continueDays", MODE_PRIVATE)
                                .getString("sign:continueDays", "")
                            val rewardPoints: String? = AppContextHolder.contextProvider.get().getSharedPreferences("sign:rewardPoints", MODE_PRIVATE)
                                .getString("sign:rewardPoints", "")
                            // If either cache is empty, it returns with no dialog and no next()
                            // call.
                            if (continuityDays == "" || rewardPoints == "") {
                                return@launchCoroutine
                            }
                            Log.e("dbg-startover", " -> 展示签到弹窗2")
                            // Cached strings are parsed with toInt; e.g. "4" and "20" show day 4
                            // and 20 points.
                            val day = if (TextUtils.isEmpty(continuityDays)) "0" else continuityDays!!
                            val point = if (TextUtils.isEmpty(rewardPoints)) "0" else rewardPoints!!
                            // This is the same dialog as above, but double-sign uses
                            // DoubleSignLaunchAction with the non-Success result.
                            DialogHelper.showSignInDialog(
                                fragment.requireActivity(), day.toInt(), point.toInt(), onDoubleSign = {
                                    Log.e("dbg-startover", " -> 点击翻倍签到2")
                                    (fragment.requireActivity() as BaseActivity<*, *>).checkAd(null, DoubleSignLaunchAction(fragment, it, userBean, signCallback))
                                }, onClose = {
                                    Log.e("dbg-startover", " -> 关闭签到弹窗2")
                                    // 关闭弹框相当于放弃双签
                                    // 刷新并下一个
                                    fragment.taskManager.update(fragment.earnGoldBean)
                                    signCallback.next()
                                })
                        }
                    }
                }, {
                    //请求失败，服务器异常不进行处理
                })
            }
        }
    }
}
