/*
 * Stores the loaded earn bean on the presenter and signs in at most once per saved date. If the
 * date kept in shared preferences differs from today's formatted date, it launches a sign request.
 * That request's success path saves today's date, increments the streak, writes the returned point
 * and money to the saved user and opens the sign-in dialog. Otherwise it only refreshes the view.
 */
package app.idiom.presenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import date.DateHelper.DateFormatter
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.toast.ToastUtil
import user.UserManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.presenter.EarnFragmentPresenter

class StartSignHandler(
    private val presenter: EarnFragmentPresenter,                                      // 直接持有 Presenter 引用
    private val activity: FragmentActivity?                                     // 依赖注入：Activity
) : suspend (Result<EarnGoldBean>) -> Unit {

    override suspend fun invoke(result: Result<EarnGoldBean>) {
        // Non-success loads are dropped: the presenter keeps its old bean and the view is not
        // refreshed.
        if (result !is Result.Success) return

        val data = result.data
        // Set first because the sign callbacks later mutate and re-read this same bean through the
        // presenter.
        presenter.earnGoldBean = data

        val preferences = AppContextHolder.ContextProvider.getApplication().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
        // Empty when never signed; the WeChat bind handler blanks it to force a fresh sign-in.
        val lastDate = preferences.getString("sign:lastDate", "")
        val currentDate = DateFormatter.currentDate()

        // Plain string comparison, so any stored value other than today's date, even a later one,
        // triggers signing.
        if (lastDate != currentDate) {
            // 执行签到:0.更新签到时间 1.更新签到天数 2.更新用户积分 3.弹出签到弹框
            presenter.launch(
                block = {
                    execute {
                        api.doSign(hashMapOf())
                    }
                },
                success = { signData ->
                    if (signData !is Result.Success) return@launch

                    //0.更新签到时间
                    AppContextHolder.ContextProvider.getApplication().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit().putString(
                        "sign:lastDate",
                        DateFormatter.currentDate()
                    ).apply()

                    //1.更新签到天数
                    val signDays = data.continuityDays + 1
                    presenter.earnGoldBean!!.continuityDays++

                    //2.更新用户积分
                    val user = UserManager.getUser(AppContextHolder.ContextProvider.getApplication())
                    user.point = signData.data.point
                    user.money = signData.data.money
                    UserManager.saveUser(AppContextHolder.ContextProvider.getApplication(), user)

                    if(activity == null){
                        // With no activity, the date, streak and user totals are already saved,
                        // but neither the dialog nor a view refresh happens.
                        ToastUtil.showMessage("当前网络不稳定，请重新操作")
                        return@launch
                    }

                    //3.弹出签到弹框
                    DialogHelper.showSignInDialog(
                        activity,
                        signDays,
                        signData.data.receivePoint,
                        onDoubleSign = { dialog ->
                            if(activity == null){
                                // The double button passes the dialog, the saved user and the
                                // original load result to SignRequest through the activity's ad
                                // check, so the activity must be a BaseActivity or the cast
                                // throws.
                                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                                return@showSignInDialog
                            }
                            //点击签到按钮
                            (activity as BaseActivity<*, *>).checkAd(null, SignRequest(presenter, result, dialog, user, activity))
                        },
                        onClose = {
                            //点击签到关闭
                            presenter.earnView?.onEarnGoldLoaded(presenter.earnGoldBean!!)
                            if(activity == null){
                                // The view was just refreshed with the mutated bean, so a 4-day
                                // streak now shows 5, matching the signDays the dialog displayed.
                                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                                return@showSignInDialog
                            }
                            (activity as BaseActivity<*, *>).onDialogClosed()

                        }
                    )
                },
                error = { }
            )
        } else {
            // 更新签到状态
            presenter.earnView?.onEarnGoldLoaded(data)
        }
    }
}
