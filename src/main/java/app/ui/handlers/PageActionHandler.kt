/*
 * Runs page-level actions selected by kind; each casts target to the screen it serves, and most
 * return Unit. Kind 0 sends users without a bound phone to phone login, and kind 1 builds the
 * idiom extra-reward dialog with one row per reward tier. Kind 2 shows the luck rules dialog,
 * kinds 3 and 4 open the sport record and settings screens, and any other kind makes a ViewGroup
 * visible. Only kind 1 reads the argument, which must be an IdiomExtraRewardBean.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.SportRecordActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.google.gson.Gson
import app.config.AppDialogConfig
import app.dialog.DialogFullWidthListener
import app.dialog.DismissAndSelectNextListener
import app.dialog.DismissThenRunClickListener
import app.dialog.NoOpUnitAction
import app.dialog.RewardCalculator
import app.dialog.ViewClickHelper
import user.UserManager
import app.util.IdiomRecordUtil
import app.dialog.LoadingDialogHelper

class PageActionHandler(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as PersonalActivity
            // 缓存为空时从本地读取用户信息
            if (UserManager.cachedUser == null) {
                // The preference file and the key share one name. A null or empty string leaves
                // the cache null.
                val json = activity.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (json != null && json.length != 0) {
                    UserManager.cachedUser = Gson().fromJson(json, UserManager.UserBeanType().type)
                }
            }
            val user = UserManager.cachedUser
            // With no cached user, a fresh UserBean is checked instead, and any bindMobile other
            // than 1 opens phone login.
            if ((user ?: UserBean()).bindMobile != 1) {
                activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
            }
            Unit
        }
        1 -> {
            val idiomExtraRewardBean = p1 as IdiomExtraRewardBean
            val fragment = target as IdiomFragment
            // This list must be non-null and must hold at least as many entries as the status
            // string has characters, because row i reads configList[i].
            val configList = fragment.extraRewardParamsList!!
            val activity = fragment.requireActivity()
            val onReceive = ReceiveRewardAction(2, fragment)
            val onCancel = NoOpUnitAction.INSTANCE
            val dialog = Dialog(activity, R.style.RemoveRedDialog)
            val inflater = LayoutInflater.from(activity)
            val packageName = activity.packageName
            // 按包名查找对应的弹窗布局，找不到时为 0
            var layoutId: Number = 0
            for (config in AppDialogConfig.values()) {
                if (config.packageName == packageName) {
                    layoutId = config.idiomExtraRewardDialog
                    break
                }
            }
            val view = inflater.inflate(layoutId.toInt(), null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            val ivButton = view.findViewById<ImageView>(R.id.iv_button)
            val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
            // The title count is read from a preference file and key that are both named by the
            // prefix plus the user id, defaulting to 0.
            val userToken = UserManager.getUserInfo(activity).id.toString()
            val correctNumKey = "idiom_todayCorrectNum" + userToken
            tvTitle.text = "当前累计答对：" +
                activity.getSharedPreferences(correctNumKey, 0).getInt(correctNumKey, 0) + "题"
            // The close icon and the main button both dismiss the dialog with the no-op action,
            // and clicks go through the 2000 ms delay helper.
            ViewClickHelper.setOnClickListenerWithDelay(ivClose!!, 2000L, DismissThenRunClickListener(0, dialog, onCancel))
            ViewClickHelper.setOnClickListenerWithDelay(ivButton!!, 2000L, DismissThenRunClickListener(0, dialog, onCancel))
            // Each character of the status string is one tier, and "1" marks a tier that is
            // already claimed.
            val length = idiomExtraRewardBean.idiomExtraRewardStatus.length
            // 累计到当前档位所需答对题数
            var totalNeeded = 0
            for (i in 0 until length) {
                // Thresholds accumulate: with successGuessNum values 3, 5 and 7, the tiers need 3,
                // 8 and 15 correct answers in total.
                totalNeeded += configList[i].successGuessNum
                val itemView = LayoutInflater.from(activity).inflate(R.layout.view_idiom_extra_reward, null)
                val tvItemTitle = itemView.findViewById<TextView>(R.id.tv_title1)
                val tvGold = itemView.findViewById<TextView>(R.id.tv_gold_1)
                val tvButton = itemView.findViewById<TextView>(R.id.tv_button1)
                val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_motion_process1)
                tvGold.text = "+" + RewardCalculator.calculate(
                    UserManager.getUserInfo(activity).point,
                    UserManager.getUserInfo(activity).startDoublePoint,
                    configList[i].rewardPoint,
                ) + "金币"
                // A claimed tier shows greyed with a full bar whatever the current count is,
                // because this status check comes before the count check.
                if (idiomExtraRewardBean.idiomExtraRewardStatus[i].toString() == "1") {
                    tvItemTitle.text = "已完成"
                    tvButton.text = "已领取"
                    progressBar.max = 10
                    progressBar.progress = 10
                    tvButton.setTextColor(Color.parseColor("#C0B39F"))
                    tvButton.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                } else if (IdiomRecordUtil.getCorrectNum(activity, UserManager.getUserInfo(activity).id.toString()) >= totalNeeded) {
                    tvItemTitle.text = "已完成"
                    tvButton.text = ""
                    tvButton.setTextColor(Color.parseColor("#FF2212"))
                    tvButton.setBackgroundResource(R.drawable.idiom_extra_reward_receive_btn_app)
                    ViewClickHelper.setOnClickListenerWithDelay(tvButton, 2000L, DismissAndSelectNextListener(dialog, onReceive, i))
                    progressBar.max = 10
                    progressBar.progress = 10
                } else {
                    tvButton.setTextColor(Color.parseColor("#C0B39F"))
                    // The title shows the remaining shortfall: with a threshold of 8 and 5 correct
                    // answers, it asks for 3 more.
                    tvItemTitle.text = "再答对" +
                        (totalNeeded - IdiomRecordUtil.getCorrectNum(activity, UserManager.getUserInfo(activity).id.toString())) + "题"
                    tvButton.text = "未完成"
                    tvButton.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                    progressBar.max = configList[i].successGuessNum
                    // Progress within the tier is successGuessNum minus the shortfall, floored at
                    // 0. With a tier size of 5, a threshold of 8 and 5 correct, this gives 5 - 3 =
                    // 2 of 5. With 2 correct it gives -1, which shows as 0.
                    progressBar.progress = if (configList[i].successGuessNum -
                        (totalNeeded - IdiomRecordUtil.getCorrectNum(activity, UserManager.getUserInfo(activity).id.toString())) < 0
                    ) {
                        0
                    } else {
                        configList[i].successGuessNum -
                            (totalNeeded - IdiomRecordUtil.getCorrectNum(activity, UserManager.getUserInfo(activity).id.toString()))
                    }
                }
                llContent.addView(itemView)
            }
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogFullWidthListener(dialog))
            // Back presses and outside touches cannot close the dialog, so only the wired buttons
            // do.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // On a finishing activity the dialog is not shown, but the entry is still made
            // clickable and the loading cleanup still runs.
            if (!activity.isFinishing) {
                dialog.show()
            }
            fragment.extraRewardEntry?.isClickable = true
            // Any exception from dismissing the shared loading dialog is logged, and the finally
            // block clears the shared reference in every case.
            try {
                val loadingDialog = LoadingDialogHelper.loadingDialog
                if (loadingDialog != null && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            } catch (e: Exception) {
                Log.e("dialog_error", e.toString())
            } finally {
                LoadingDialogHelper.loadingDialog = null
            }
            Unit
        }
        2 -> {
            // The rules layout is looked up by package name as in kind 1. Its button is wired to
            // UiEventHandler kind 4 behind the 2000 ms delay, and on show, DialogShowListener kind
            // 2 calls the red-envelope show helper.
            val activity = (target as LuckFragment).requireActivity()
            val dialog = Dialog(activity, R.style.ADDialogStyle)
            val inflater = LayoutInflater.from(activity)
            val packageName = activity.packageName
            // 按包名查找对应的弹窗布局，找不到时为 0
            var layoutId: Number = 0
            for (config in AppDialogConfig.values()) {
                if (config.packageName == packageName) {
                    layoutId = config.luckRuleDialog
                    break
                }
            }
            val view = inflater.inflate(layoutId.toInt(), null)
            val tvButton = view.findViewById<TextView>(R.id.tv_button)
            ViewClickHelper.setOnClickListenerWithDelay(tvButton!!, 2000L, UiEventHandler(4, dialog))
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogShowListener(dialog, 2))
            dialog.setCanceledOnTouchOutside(false)
            // Unlike kind 1, cancellation by back press is not turned off here; only outside
            // touches are ignored.
            if (!activity.isFinishing) dialog.show()
            Unit
        }
        3 -> {
            val fragment = target as MainFragment
            fragment.startActivity(Intent(fragment.requireContext(), SportRecordActivity::class.java))
            Unit
        }
        4 -> {
            val fragment = target as MyFragment
            fragment.startActivity(Intent(fragment.activity, SettingActivity::class.java))
            Unit
        }
        else -> {
            (target as ViewGroup).visibility = View.VISIBLE
            Unit
        }
    }
}
