/*
 * Decides what a withdrawal request shows, based on whether the cached user has WeChat bound. A
 * bound user gets the withdraw dialog, whose allow button is wired to WithdrawIdiomAction kind 0,
 * which starts the ad check; the other button is wired to a no-op. An unbound user gets a confirm
 * dialog that offers to bind. The argument is ignored, and Unit is always returned.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.google.gson.Gson
import app.config.AppDialogConfig
import app.dialog.DismissAndRunAction
import app.dialog.DismissAndRunAlt
import app.dialog.FullScreenOnShowListener
import app.dialog.NoOpUnitAction
import app.dialog.ViewClickHelper
import app.speedtest.DialogUtils
import user.UserManager

class WithdrawBindCheck(private val activity: WithDrawActivity) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // 缓存为空时从本地读取用户信息
        if (UserManager.cachedUser == null) {
            // A null or empty string leaves the cache null, and in that case a fresh UserBean
            // decides the binding check.
            val json = activity.getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
            if (json != null && json.length != 0) {
                UserManager.cachedUser = Gson().fromJson(json, UserManager.UserBeanType().type)
            }
        }
        val user = UserManager.cachedUser
        if ((user ?: UserBean()).bindWechat == 1) {
            val onConfirm = WithdrawIdiomAction(0, activity)
            val onCancel = NoOpUnitAction.INSTANCE
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val inflater = LayoutInflater.from(activity)
            val packageName = activity.packageName
            // 按包名查找对应的弹窗布局，找不到时为 0
            var layoutId: Number = 0
            for (config in AppDialogConfig.values()) {
                if (config.packageName == packageName) {
                    layoutId = config.withdrawDialog
                    break
                }
            }
            val view = inflater.inflate(layoutId.toInt(), null)
            val tvNotAllow = view.findViewById<TextView>(R.id.tv_not_allow)
            val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
            // Both handlers go through the 2000 ms delay helper. Because cancelling and outside
            // touches are disabled below, these two buttons are the only way to close the dialog.
            ViewClickHelper.setOnClickListenerWithDelay(tvAllow!!, 2000L, DismissAndRunAction(1, dialog) { onConfirm() })
            ViewClickHelper.setOnClickListenerWithDelay(tvNotAllow!!, 2000L, DismissAndRunAlt(1, dialog, onCancel))
            dialog.setContentView(view)
            dialog.setOnShowListener(FullScreenOnShowListener(dialog))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (!activity.isFinishing) {
                dialog.show()
            }
        } else {
            val onCancel = NoOpUnitAction.INSTANCE
            val withDrawActivity = activity
            // The labels are cancel then confirm, matching the order of onCancel and the bind
            // action.
            DialogUtils.showConfirmDialog(withDrawActivity, "提现需要绑定微信哦", "取消", "去绑定", onCancel, WithdrawEventHandler(withDrawActivity)::onClick)
        }
        return Unit
    }
}
