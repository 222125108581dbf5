/*
 * Click handler whose kind selects one of four actions on a typed target. Kind 0 shows a rules
 * dialog for ClockInActivity, 1 starts WeChat binding from PersonalActivity, and 2 submits
 * encrypted step data from RaceActivity. Any other kind opens PersonalActivity from MyFragment.
 * Kinds 1 and 2 first restore UserManager.userBean from SharedPreferences when it is null, so
 * later reads see the saved user.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import crypto.EncryptUtils
import user.UserManager
import app.dialog.DismissClick
import app.dialog.ViewClickHelper
import app.flow.FlowBuilders
import app.step.StepDataManager
import app.wechat.WechatBinder
import com.cscm.union.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.fragment.MyFragment
import com.google.gson.Gson

class ViewClickHandler(
    private val kind: Int,
    private val target: Any,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
        0 -> {
            val activity = target as ClockInActivity
            // 显示对话框
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val dialogLayout = LayoutInflater.from(activity)
                .inflate(R.layout.layout_qq_dialog, null)
            // The rule text is replaced only when FlowBuilders.isSupportedPackage is true;
            // otherwise the layout's own text shows.
            if (FlowBuilders.isSupportedPackage(activity)) {
                val tvContent = dialogLayout.findViewById<TextView>(R.id.tv_clock_in_rule)
                tvContent.setText(
                    """打卡规则：

1、每天可进行两次打卡分别为早起打卡和早睡打卡，错过打卡时间在补卡时间范围内可进行补卡，当天打卡和补卡的时间段为06:00至次日06:00。


2、每天打卡时间为：
早起打卡：06:00-09:00

早睡打卡：20:00-23:00


3、每天补卡时间为：

早起补卡：09:00-20:00

早睡补卡：23:00-次日06:00
"""
                )
            }
            val tvCopy = dialogLayout.findViewById<View>(R.id.tv_copy)
            // The copy text and the close icon both dismiss the same dialog, each through
            // ViewClickHelper with a 2000 delay argument.
            ViewClickHelper.setOnClickListenerWithDelay(tvCopy, 2000, DismissClick(dialog, 0))
            val ivClose = dialogLayout.findViewById<View>(R.id.iv_close)
            ViewClickHelper.setOnClickListenerWithDelay(ivClose, 2000, DismissClick(dialog, 0))
            dialog.setContentView(dialogLayout)
            dialog.show()
        }
        1 -> {
            val activity = target as PersonalActivity
            if (UserManager.userBean == null) {
                val sp = activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                val jsonBean = sp.getString("user_info_bean_json", "") ?: ""
                // An empty stored string, which includes the default for a missing key, leaves
                // userBean null instead of being parsed.
                if (jsonBean.isNotEmpty()) {
                    val gson = Gson()
                    UserManager.userBean =
                        gson.fromJson(jsonBean, UserManager.UserBeanType().type)
                }
            }
            // Falls back to a new UserBean when nothing was restored, so bindWechat is read from
            // that bean's default value.
            val userBean = UserManager.userBean ?: UserBean()

            // Binding starts for any value other than 1, for example 0.
            if (userBean.bindWechat != 1) {
                WechatBinder().bind("person")
            }

        }
        2 -> {
            val params = HashMap<String, String>()
            val activity = target as RaceActivity
            val stepData = StepDataManager.getStepCount(activity).toString()
            if (UserManager.userBean == null) {
                val sp = activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                val jsonBean = sp.getString("user_info_bean_json", "") ?: ""
                if (jsonBean.isNotEmpty()) {
                    val gson = Gson()
                    UserManager.userBean = gson.fromJson(jsonBean, UserManager.UserBeanType().type)
                }
            }
            val userBean = UserManager.userBean ?: UserBean()
            // The step count string is encrypted with the user's stepSalt before upload; when no
            // user was restored, the new bean's salt is used.
            val stepValue = EncryptUtils.encrypt(stepData, userBean.stepSalt)
            params["stepData"] = stepValue
            params["targetStepNumber"] = activity.selectedStep.toString()
            // targetStepNumber is sent unencrypted alongside the step data, and the response goes
            // to ViewModelExtrasFunction with kind 0.
            activity.presenter.submitStepData(activity, params, ViewModelExtrasFunction(activity, 0))
        }
        else -> {
            val activity = (target as MyFragment).activity
            target.startActivity(Intent(activity, PersonalActivity::class.java))
        }
    }
    }
}
