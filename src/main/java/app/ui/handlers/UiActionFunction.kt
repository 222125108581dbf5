/*
 * Carries out UI actions by caseId: selecting the 1000-step race tab, opening withdrawal or phone
 * login, starting double-gold mode behind a reward ad, or dismissing a dialog. Each branch casts
 * target to its own type and returns Unit.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import app.callbacks.DoubleGoldCallback
import app.dialog.AppContextHolder
import app.idiom.presenter.RewardAdFunction
import app.toast.ToastUtil
import user.UserManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UiActionFunction(
    private val caseId: Int,
    private val target: Any
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (caseId) {
            0 -> {
                val activity = target as RaceActivity
                // Choosing the tab that is already selected does nothing, so race data is reloaded
                // only when the selection changes.
                if (activity.selectedStep != 1000) {
                    activity.selectedStep = 1000
                    activity.tv_1000.isSelected = true
                    activity.tv_3000.isSelected = false
                    activity.tv_8000.isSelected = false
                    activity.loadRaceData()
                    // For this one package, the selected tab's text turns black (-16777216 is
                    // 0xFF000000) and the others turn white (-1 is 0xFFFFFFFF).
                    if (activity.packageName == "com.cssf.walkprofit") {
                        activity.tv_1000.setTextColor(-16777216)
                        activity.tv_3000.setTextColor(-1)
                        activity.tv_8000.setTextColor(-1)
                    }
                }
                Unit
            }
            1 -> {
                val fragment = target as EarnFragment
                fragment.startActivity(Intent(fragment.activity, WithDrawActivity::class.java))
                Unit
            }
            2 -> {
                val fragment = target as MainFragment
                val presenter: MainFragmentPresenter = fragment.requirePresenter()
                val activity = fragment.activity
                val action = DoubleGoldCallback(0, fragment)
                val context = AppContextHolder.provide()
                // Load the cached user from preferences on first access.
                if (UserManager.userBean == null) {
                    // Mode 0 is private. The empty-string default means no user was stored, and in
                    // that case the user stays null.
                    val json = context.getSharedPreferences("user_info_bean_json", 0)
                        .getString("user_info_bean_json", "")
                    if (json != null && json.length != 0) {
                        UserManager.userBean = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                    }
                }
                // When no user is stored, a default UserBean is used, so the checks below still
                // run.
                val currentUser: UserBean = UserManager.userBean ?: UserBean()

                // If double mode is already on, a toast only says so. If no activity is attached,
                // a toast asks the user to retry. Otherwise a reward ad is checked, with
                // RewardAdFunction holding the presenter, the user and the DoubleGoldCallback.
                if (currentUser.startDoublePoint == 1) {
                    ToastUtil.show("双倍金币模式已开启，赶紧赚金币吧~")
                } else if (activity == null) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                } else {
                    val adFunction = RewardAdFunction(presenter, currentUser, action)
                    (activity as BaseActivity<*, *>).checkAd(null, adFunction)
                }
                Unit
            }
            3 -> {
                val fragment = target as MyFragment
                fragment.startActivity(Intent(fragment.activity, PhoneLoginActivity::class.java))
                Unit
            }
            else -> {
                (target as Dialog).dismiss()
                Unit
            }
        }
    }


}
