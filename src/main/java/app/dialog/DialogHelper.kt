/*
 * Builds and shows the app's modal dialogs: reward, sign-in, privacy consent, video exchange,
 * permission tip and idiom answer result, plus a gate that decides when to show an interstitial
 * ad. Most builders follow one path: pick a layout or icon from AppDialogConfig by the activity's
 * package name, inflate it, bind views, attach click handlers throttled with a 2000 ms delay, fill
 * the ad container through BaseActivity, install a show listener for window sizing, block back and
 * outside-touch cancel, and show only if the activity is not finishing. The builders keep no state
 * of their own. They read shared state from RequestCounter, AdConfigCache and UserManager.
 * Declining the first privacy dialog re-enters showPrivacyDialog once before giving up.
 */
package app.dialog

import state.RequestCounter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import anim.LightAnimationHelper
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.view.SmoothCheckBox
import com.jallenia.base.view.weight.RunHalfViewGroup
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import app.config.AppDialogConfig
import app.flow.FlowBuilders
import kotlinx.coroutines.launch
import scope.AppScope
import user.UserManager
import utils.ScreenUtils
import kotlin.jvm.internal.Ref
import java.util.Timer

/**
 * Holds no properties, so every call creates a fresh Dialog and views; nothing is reused between
 * calls.
 */
object DialogHelper {

    /**
     * 显示插屏广告
     */
    @JvmStatic
    fun showTimedAd(activity: Activity) {
        // Two gates must both pass. First, either no ad time is recorded (lastTime is -1) or more
        // than 3000 ms have passed since it. With lastTime -1, elapsedRealtime() - (-1) is larger
        // than any delay, so the second check also passes.
        if (RequestCounter.lastTime == -1L || SystemClock.elapsedRealtime() - RequestCounter.lastTime > 3000L) {
            // Clamps the counter to the last configured delay. For example, with delays [5, 10]
            // and index 3, index becomes 1, so 10 s must pass since lastTime.
            val index = if (RequestCounter.index >= RequestCounter.delays.size) {
                RequestCounter.delays.size - 1
            } else RequestCounter.index

            //大于设定时间
            if (SystemClock.elapsedRealtime() - RequestCounter.lastTime >= RequestCounter.delays[index] * 1000) {
                (activity as BaseActivity<*, *>).showInterstitialAd()
            }
        }
    }


    /**
     * 奖励弹窗
     */
    @JvmStatic
    fun showRewardDialog(
        activity: Activity, isVideoReward: Boolean, rewardPoint: Int, point: Int, money: Float,
        fragmentType: Int = 0,
        onOK: ((Dialog) -> Unit) = {},
        onCancel: (() -> Unit) = {},
        isStep: Boolean = false
    ) {
        // For packages FlowBuilders supports, no dialog, timer or animation is created, and
        // onCancel runs at once.
        if (FlowBuilders.isSupportedPackage(activity)) {
            onCancel()
            return
        }

        // Kept in an IntRef so CountdownTask and this method share one mutable counter. It starts
        // at 4 while the label at the countdown view is set to "3".
        val countdown = Ref.IntRef().apply {
            element = 4
        }

        val dialog = Dialog(activity, R.style.ADDialogStyle)

        val pkg = activity.packageName

        // Uses the first AppDialogConfig entry whose packageName equals the running package. The
        // same lookup is repeated below for the gift icons and the button background.
        val res =
            AppDialogConfig.values().firstOrNull { it.packageName == pkg }?.rewardLayout ?: 0
        val data = LayoutInflater.from(activity).inflate(res, null)

        val iv_gift = data.findViewById<ImageView>(R.id.iv_gift)
        val iv_x2 = data.findViewById<ImageView>(R.id.iv_x2)
        val tv_gift_des = data.findViewById<TextView>(R.id.tv_gift_des)
        val fl_button = data.findViewById<View>(R.id.fl_button)
        val tv_button = data.findViewById<TextView>(R.id.tv_button)
        val tv_my_gold = data.findViewById<TextView>(R.id.tv_my_gold)
        val tv_countdownNum = data.findViewById<TextView>(R.id.tv_countdownNum)
        val iv_close = data.findViewById<ImageView>(R.id.iv_close)
        val fl_ad_content =
            data.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val iv_video_solid = data.findViewById<ImageView>(R.id.iv_video_solid)
        val iv_light = data.findViewById<View>(R.id.iv_light)
        LightAnimationHelper.start(iv_light)
        //处理关闭按钮倒计时逻辑
        val timer = Timer() // 创建一个定时器
        val task = CountdownTask(
            activity,
            countdown,
            tv_countdownNum,
            isVideoReward,
            fl_button,
            iv_close,
            timer
        )
        // java.util.Timer runs the first tick immediately and then every 1000 ms on its own
        // background thread, not the UI thread. Any view change made from the task has to be moved
        // to the UI thread, which is why the task also receives the activity.
        timer.schedule(task, 0, 1000) // 从0开始，每隔1000毫秒执行一次run方法，1秒钟执行一次
        // The same task and timer are handed to both click handlers. Closing stops the countdown,
        // dismisses, shows the timed ad, then runs onCancel.
        iv_close.setOnClickListenerWithDelay(
            2000L,
            CountdownDismissAction(task, timer, activity, false, fl_button, tv_countdownNum, iv_close, onOK, dialog, onCancel)
        )
        //根据不同的签到奖励情况，进行的不同的ui显示
        if (fragmentType > 0) {
            // With isStep true the gift image is left as the layout defines it; only the
            // description text changes.
            if (!isStep) {
                iv_gift.setImageResource(
                    AppDialogConfig.values().firstOrNull { it.packageName == pkg }?.fragmentIcon
                        ?: 0
                )
            }
            // fragmentType is both the branch switch and the highlighted count. For example, 2
            // shows 2 fragments, and rewardPoint is not shown in this branch.
            tv_gift_des.text =
                Html.fromHtml("获得<font color='#FF5919'>${fragmentType}</font>手机碎片")
        } else {
            if (!isStep) {
                iv_gift.setImageResource(
                    AppDialogConfig.values().firstOrNull { it.packageName == pkg }?.goldIcon
                        ?: 0
                )
            }
            tv_gift_des.text =
                Html.fromHtml("获得<font color='#FF5919'>${rewardPoint}</font>金币")
        }
        // Same arguments as the close action except isVideoReward, which is passed through here,
        // while the close icon always passes false.
        fl_button.setOnClickListenerWithDelay(
            2000L,
            CountdownDismissAction(
                task,
                timer,
                activity,
                isVideoReward,
                fl_button,
                tv_countdownNum,
                iv_close,
                onOK,
                dialog,
                onCancel
            )
        )
        // A video reward turns the main button into the double-reward call to action: pulse
        // animation, x2 badge, and the package-specific background.
        if (isVideoReward) {
            tv_button.text = "奖励翻倍"
            LightAnimationHelper.pulse(fl_button)
            iv_x2.visibility = View.VISIBLE
            fl_button.setBackgroundResource(
                AppDialogConfig.values()
                    .firstOrNull { it.packageName == pkg }?.signButtonBackground
                    ?: 0
            )
        } else {
            // Without a video, the button is grayed out, made non-clickable, and labelled as a
            // plain accept, with its compound drawables removed.
            fl_button.setBackgroundResource(R.drawable.bg_round_gray_20)
            fl_button.isClickable = false
            tv_button.text = "开心收下"
            tv_button.setCompoundDrawables(null, null, null, null)
            iv_x2.visibility = View.GONE
        }
        //设置金币ui
        tv_my_gold.run { text = "$point≈$money" + "元" }
        // Initial label before the first timer tick; the countdown Ref itself holds 4.
        tv_countdownNum.text = "3"
        (activity as BaseActivity<*, *>).showBannerAd(fl_ad_content)
        // The dismiss listener receives the main button so its appearance can be restored when the
        // dialog goes away by any path.
        dialog.setOnDismissListener(ResetBackgroundOnDismiss(fl_button))
        dialog.setContentView(data)
        dialog.setOnShowListener(FullScreenOnShowListener(dialog))
        // Neither outside taps nor the back key close this dialog. Only the close icon and the
        // main button do, both through CountdownDismissAction.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Skips show() for an activity that is finishing; the helpers that guard show() use this
        // same check.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }


    @SuppressLint("InflateParams", "SetTextI18n")
    @JvmStatic
    fun showPrivacyDialog(
        activity: FragmentActivity,
        isHad: Boolean,
        isolationRequirements: Boolean,
        onOK: (() -> Unit),
        onExit: (() -> Unit),
    ) {
        // The v2 consent layout is used only when both conditions hold: channel "003" and
        // isolationRequirements true. Any other combination falls through to the AppDialogConfig
        // layout below.
        val channel = AppConfig2.channel
        if (channel == "003" && isolationRequirements) {
            // Package name to v2 layout. Unlisted packages get the default v2 layout, and several
            // packages share a layout.
            val layoutId = mapOf(
                "com.jallenia.walker" to R.layout.dialog_yinsi_new_app_v2,
                "com.csxx.walker" to R.layout.dialog_yinsi_new_renren_v2,
                "com.csxm.firewalk" to R.layout.dialog_yinsi_new_firewalk_v2,
                "com.csxh.health" to R.layout.dialog_yinsi_new_health_v2,
                "com.csxa.show" to R.layout.dialog_yinsi_new_show_v2,
                "com.speed.walker" to R.layout.dialog_yinsi_new_speed_v2,
                "com.day.walker" to R.layout.dialog_yinsi_new_daily_v2,
                "com.cscc.expert" to R.layout.dialog_yinsi_new_expert_v2,
                "com.csch.morewalk" to R.layout.dialog_yinsi_new_flashearn_v2,
                "com.treasure.walker" to R.layout.dialog_yinsi_new_treasure_v2,
                "com.csxx.step" to R.layout.dialog_yinsi_new_stepmore_v2,
                "com.cssg.flashearn" to R.layout.dialog_yinsi_new_flashearn_v2,
                "com.cscm.union" to R.layout.dialog_yinsi_new_union_v2,
                "com.cssf.walkprofit" to R.layout.dialog_yinsi_new_walkprofit_v2,
                "com.csch.moneywalk" to R.layout.dialog_yinsi_new_moneywalk_v2,
                "com.whctjy.walk" to R.layout.dialog_yinsi_new_health_v2,
                "com.whxm.peoplewalk" to R.layout.dialog_yinsi_new_treasure_v2
            )[activity.packageName] ?: R.layout.dialog_yinsi_new_happy_v2
            // Link color for the two agreement spans, keyed the same way, with a shared fallback
            // color.
            val linkColor = mapOf(
                "com.jallenia.walker" to R.color.ff00c67e,
                "com.csxx.walker" to R.color.ff00c67e,
                "com.csxm.firewalk" to R.color.color_4646FD,
                "com.csxh.health" to R.color.ff7f1b,
                "com.csxa.show" to R.color.ff7f1b,
                "com.speed.walker" to R.color.FF5463,
                "com.day.walker" to R.color.color_0245ff,
                "com.cscc.expert" to R.color.color_1984FF,
                "com.csch.morewalk" to R.color.color_3073ff,
                "com.treasure.walker" to R.color.color_ff0500,
                "com.csxx.step" to R.color.color_ff0500,
                "com.cssg.flashearn" to R.color.color_2ccb95,
                "com.cscm.union" to R.color.color_ff6e00,
                "com.cssf.walkprofit" to R.color.color_0245ff,
                "com.csch.moneywalk" to R.color.color_ff4234,
                "com.whctjy.walk" to R.color.ff7f1b,
                "com.whxm.peoplewalk" to R.color.color_ff0500
            )[activity.packageName] ?: R.color.ffff1313
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val view = LayoutInflater.from(activity).inflate(layoutId, null)
            val xieyi = view.findViewById<TextView>(R.id.tv_xieyi)
            val quxiao = view.findViewById<TextView>(R.id.tv_not_allow)
            val queren = view.findViewById<TextView>(R.id.tv_allow)
            val iv_agreement = view.findViewById<ImageView>(R.id.iv_agreement)
            val tv_business_title = view.findViewById<TextView>(R.id.tv_business_title)
            val tvTips = view.findViewById<TextView>(R.id.tvTips)
            val tvTips2 = view.findViewById<TextView>(R.id.tvTips2)
            val checkBox = view.findViewById<SmoothCheckBox>(R.id.check_box)
            val title = view.findViewById<TextView>(com.kwad.sdk.R.id.title)
            val content = view.findViewById<TextView>(R.id.tv_content)

            // The title resource is treated as a format string and filled with the app name.
            title.text = String.format(
                activity.getString(R.string.agreement_dialog_title_app),
                activity.getString(R.string.app_name)
            )
            // Held in a Ref so the coroutine can re-read the id: up to 10 times, a second apart,
            // showing the greeting each time.
            val businesssId = Ref.ObjectRef<String>()
            // An id that is already cached fills the greeting at once. Only an empty id starts the
            // polling coroutine.
            businesssId.element = AdConfigCache.businessId
            if (businesssId.element != "") {
                tv_business_title.text = "亲爱的用户(${businesssId.element})："
            } else {
                AppScope.launch {
                    BusinessIdPollingCoroutine(businesssId, activity, tv_business_title).invoke()
                }
            }
            // Starts false (BooleanRef default), so the allow button does nothing until the box
            // has been checked at least once.
            val isAgree = Ref.BooleanRef()
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                isAgree.element = isChecked
                if (isChecked) {
                    queren.setBackgroundResource(R.drawable.bg_round_blue_7_color2)
                } else {
                    queren.setBackgroundResource(R.drawable.bg_round_gray_7)
                }
            }
            queren.setOnClickListenerWithDelay(2000L) {
                // 未勾选协议时不关闭弹窗
                if (isAgree.element) {
                    dialog.dismiss()
                    onOK()
                }
            }
            // The span offsets are character indexes into the text below: 5..11 covers 《服务条款》
            // (indexes 5 to 10) and 12..18 covers 《隐私政策》 (indexes 12 to 17). Editing the text
            // means recounting both ranges.
            val spanStr = SpannableStringBuilder()
            spanStr.append("勾选并同意《服务条款》和《隐私政策》")
            spanStr.setSpan(
                ServiceTermsSpan(activity, linkColor),
                5,
                11,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                PrivacyPolicySpan(activity, linkColor),
                12,
                18,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what makes the ClickableSpan-style spans receive taps. A
            // highlightColor of 0 removes the tap highlight.
            xieyi.movementMethod = LinkMovementMethod.getInstance()
            xieyi.highlightColor = 0
            xieyi.text = spanStr
            // In the v2 branch a refusal exits straight away. The one-time retry exists only in
            // the branch below.
            quxiao.setOnClickListenerWithDelay(2000L) {
                dialog.dismiss()
                onExit()
            }
            dialog.setContentView(view)
            // The second argument to FullWidthOnShowListener differs per dialog (0 here, 1 for the
            // legacy privacy and sign-in dialogs, 2 for the video exchange dialog).
            dialog.setOnShowListener(FullWidthOnShowListener(dialog, 0))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (!activity.isFinishing) {
                dialog.show()
            }
            // Ends the v2 path so the legacy dialog below is never built in the same call.
            return
        }
        // Legacy-path link colors, with the same fallback as the v2 map.
        val linkColor = mapOf(
            "com.jallenia.walker" to R.color.ff00c67e,
            "com.csxx.walker" to R.color.ff00c67e,
            "com.csxm.firewalk" to R.color.color_4646FD,
            "com.csxh.health" to R.color.ff7f1b,
            "com.csxa.show" to R.color.ff7f1b,
            "com.speed.walker" to R.color.FF5463,
            "com.day.walker" to R.color.color_0245ff,
            "com.cscc.expert" to R.color.color_1984FF,
            "com.csch.morewalk" to R.color.color_3073ff,
            "com.treasure.walker" to R.color.color_ff0500,
            "com.csxx.step" to R.color.color_ff0500,
            "com.cssg.flashearn" to R.color.color_2ccb95,
            "com.cscm.union" to R.color.color_ff6e00,
            "com.csch.moneywalk" to R.color.color_ff4234,
            "com.whctjy.walk" to R.color.ff7f1b,
            "com.whxm.peoplewalk" to R.color.color_ff0500
        )[activity.packageName] ?: R.color.ffff1313
        // The legacy layout comes from AppDialogConfig, not from a hard-coded map.
        val res =
            AppDialogConfig.values().firstOrNull { it.packageName == activity.packageName }?.privacyLayout
                ?: 0
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val data = LayoutInflater.from(activity).inflate(res, null)
        val tv_xieyi = data.findViewById<TextView>(R.id.tv_xieyi)
        val tv_not_allow = data.findViewById<TextView>(R.id.tv_not_allow)
        val tv_allow = data.findViewById<View>(R.id.tv_allow)

        val tv_business_title = data.findViewById<TextView>(R.id.tv_business_title)

        val tvTips = data.findViewById<TextView>(R.id.tvTips)
        val tvTips2 = data.findViewById<TextView>(R.id.tvTips2)
        val checkBox = data.findViewById<SmoothCheckBox>(R.id.check_box)

        val title = data.findViewById<TextView>(com.kwad.sdk.R.id.title)
        val content = data.findViewById<TextView>(R.id.tv_content)
        data.findViewById<View>(R.id.btn_agree)



        title.text = String.format(
            activity.getString(R.string.agreement_dialog_title_app),
            activity.getString(R.string.app_name)
        )

        // Same deferred fill as the v2 branch: an empty id is polled in AppScope and the greeting
        // written back on the UI thread.
        val businesssId = Ref.ObjectRef<String>()
        businesssId.element = AdConfigCache.businessId
        if (businesssId.element.isNotEmpty()) {
            tv_business_title.text = "亲爱的用户(${businesssId.element})："
        } else {
            AppScope.launch {
                BusinessIdPollingCoroutine(businesssId, activity, tv_business_title).invoke()
            }
        }
        // Equivalent to !isHad. On the repeat dialog (isHad false) the refuse button reads as an
        // exit.
        if (true != isHad) {
            tv_not_allow.text = "退出"
        }
        // Here agreeing does not depend on the checkbox. The checkbox only toggles the allow
        // view's selected state.
        tv_allow.setOnClickListenerWithDelay(2000L) {
            dialog.dismiss()
            onOK()
        }
        // Safe call because a layout may not contain check_box. Each tap flips isSelected, so two
        // taps return it to the previous state.
        checkBox?.setOnClickListenerWithDelay(2000L) {
            tv_allow.isSelected = !tv_allow.isSelected
        }
        val spanStr = SpannableStringBuilder()
        spanStr.append("您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》")
        // Offsets into this longer sentence: 22..28 covers 《服务条款》 (indexes 22 to 27) and 29..35
        // covers 《隐私政策》 (indexes 29 to 34).
        spanStr.setSpan(
            UserAgreementSpan(activity, linkColor),
            22,
            28,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            PrivacyPolicySpan2(activity, linkColor),
            29,
            35,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_xieyi.movementMethod = LinkMovementMethod.getInstance()

        tv_xieyi.highlightColor = 0
        tv_xieyi.text = spanStr
        tv_not_allow.setOnClickListenerWithDelay(2000L) {
            dialog.dismiss()
            // 首次拒绝时再弹一次，否则退出
            if (isHad) {
                // Trace: first call with isHad true, then decline, then a second dialog with isHad
                // false and isolationRequirements false, so the legacy layout shows the exit
                // label; a second decline calls onExit. onOK and onExit are carried unchanged into
                // the repeat.
                showPrivacyDialog(activity, false, false, onOK, onExit)
            } else {
                onExit()
            }
        }

        dialog.setContentView(data)
        dialog.setOnShowListener(FullWidthOnShowListener(dialog, 1))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }


    /**
     * isHad defaults to true, so a first refusal gets one repeat. isolationRequirements is always
     * false, so the v2 layout is never used from here.
     */
    @JvmStatic
    fun doubleShowPrivacyDialog(
        activity: FragmentActivity,
        onOK: (() -> Unit),
        onExit: (() -> Unit),
        isHad: Boolean = true,
    ){
        showPrivacyDialog(activity, isHad, false, onOK, onExit)
    }
    /**
     * A lightweight, cancelable tip pinned to the top of the screen with no dim. The Dialog is
     * returned so the caller can dismiss it when the permission result arrives.
     */
    @JvmStatic
    fun showRecognitionPermissionDialog(activity: FragmentActivity):Dialog{
        val dialog = Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_request_recognition_permission_tips, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Shown before the window attributes are edited. The edited attributes are then written
        // back with window.attributes, which applies them to the visible window.
        dialog.show()
        val window = dialog.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.TOP
        // Width is the screen width minus 60; for example a 1080 screen width gives 1020. The
        // null-safe calls make every attribute edit a no-op if the dialog has no window.
        layoutParams?.width = ScreenUtils.getScreenWidth() - 60
        layoutParams?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.attributes = layoutParams
        return dialog
    }

    @JvmStatic
    fun videoExchangeDialog(activity: FragmentActivity, consume: Int,tips:String,onOk: ((Unit) -> Unit)){
        // A no-op, so closing or cancelling only dismisses the dialog.
        val onCancel:(()-> Unit) = {}

        // Gold is derived from the user's point, startDoublePoint and consume through
        // RewardCalculator, then truncated by toInt. UserManager.getUserInfo is called separately
        // for each field here and below.
        val gold = RewardCalculator.getGoldFromVideo(UserManager.getUserInfo(activity).point,UserManager.getUserInfo(activity).startDoublePoint,consume).toInt()
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val pkg = activity.packageName
        val res =AppDialogConfig.values().firstOrNull { it.packageName == pkg }?.selectDialogLayout ?: 0
        val data = LayoutInflater.from(activity).inflate(res, null)
        val tv_button = data.findViewById<TextView>(R.id.tv_button)
        val tv_my_gold = data.findViewById<TextView>(R.id.tv_my_gold)
        val iv_close = data.findViewById<ImageView>(R.id.iv_close)
        val tv_cancel = data.findViewById<TextView>(R.id.tv_cancel)
        data.findViewById<TextView>(R.id.tv_title).text=tips
        val fl_ad_content = data.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)

        // Nullable lookup because not every selectDialogLayout has a tips view.
        val tv_tips = data.findViewById<TextView?>(R.id.tv_tips)
        tv_tips?.text = "需要完整观看视频才能继续兑换"

        // Uses the gold value computed above, so the label and any later reward read the same
        // inputs.
        tv_button.text = "看视频领取${gold}金币"
        tv_my_gold.text =
            UserManager.getUserInfo(activity).point.toString()+"≈" + UserManager.getUserInfo(activity).money+"元"
        (activity as BaseActivity<*, *>).showBannerAd(fl_ad_content)
        LightAnimationHelper.pulse(tv_button)
        // The close icon and the cancel text behave the same: dismiss, then the no-op onCancel.
        iv_close.setOnClickListenerWithDelay(2000L) {
            dialog.dismiss()
            onCancel()
        }
        tv_cancel.setOnClickListenerWithDelay(2000L) {
            dialog.dismiss()
            onCancel()
        }
        // The dialog is dismissed before onOk runs, so onOk can open the video or another dialog
        // without this one on top.
        tv_button.setOnClickListenerWithDelay(2000L) {
            dialog.dismiss()
            onOk(Unit)
        }
        // Restores the button's clickability on every dismissal path.
        dialog.setOnDismissListener { tv_button.isClickable = true }
        dialog.setContentView(data)
        dialog.setOnShowListener(FullWidthOnShowListener(dialog, 2))
        // Unlike most helpers, setCancelable(false) is not called, so the back key can still
        // dismiss this dialog; that path runs no callback.
        dialog.setCanceledOnTouchOutside(false)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun showSignInDialog(activity: FragmentActivity, days: Int, money: Int, onDoubleSign: ((Dialog) -> Unit), onClose: (() -> Unit)) {
        // The reverse of the reward-dialog check. Supported packages skip the sign-in dialog and
        // get onClose.
        if (!FlowBuilders.isSupportedPackage(activity)) {
            // Layout chosen by package name from AppDialogConfig, as in the reward dialog.
            val pkg = activity.packageName
            val res =
                AppDialogConfig.values().firstOrNull { it.packageName == pkg }?.signLayout
                    ?: 0
            val dialog = Dialog(activity, R.style.ADDialogStyle)
            val data = LayoutInflater.from(activity).inflate(res, null)
            val tv_sign_des = data.findViewById<TextView>(R.id.tv_sign_des)
            val tv_sign_notice = data.findViewById<TextView>(R.id.tv_sign_notice)
            val tv_sign_tip = data.findViewById<TextView>(R.id.tv_sign_tip)
            val fl_top_button = data.findViewById<View>(R.id.fl_top_button)
            val fl_bottom_button = data.findViewById<View>(R.id.fl_bottom_button)
            val tv_money = data.findViewById<TextView>(R.id.tv_money)
            val iv_close = data.findViewById<View>(R.id.iv_close)
            val fl_ad_content = data.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            val iv_light = data.findViewById<View>(R.id.iv_light)
            LightAnimationHelper.start(iv_light)
            //延迟三秒显示关闭按钮
            data.postDelayed({ iv_close.visibility = View.VISIBLE }, 3000)

            // Both numbers are inserted into HTML. For example, days 3 and money 150 highlight 3
            // and 150 in the same color.
            tv_sign_des.text =
                Html.fromHtml("已签到<font color='#FFED54'>$days</font>天，获得<font color='#FFED54'>$money</font>金币")
            tv_sign_notice.text =
                Html.fromHtml("连续签到7天领<font color='#FF5919'>最高88元现金红包</font>")
            tv_sign_tip.setVisibility(View.VISIBLE)
            // Shows points and money with a space before the ≈; for example 12000 and 1.2 become
            // "12000 ≈1.2元".
            tv_money.text =
                UserManager.getUserInfo(activity).point.toString()+" ≈"+UserManager.getUserInfo(activity).money+"元"
            //脉冲动效
            LightAnimationHelper.pulse(fl_top_button)
            //点击事件处理
            fl_top_button.setOnClickListenerWithDelay(2000L) {
                // The dialog stays open for the double-sign action, which dismisses it.
                onDoubleSign(dialog)
            }
            // Taking the plain reward or closing both give up the double sign-in.
            fl_bottom_button.setOnClickListenerWithDelay(2000L) {
                dialog.dismiss()
                onClose()
            }
            iv_close.setOnClickListenerWithDelay(2000L) {
                dialog.dismiss()
                onClose()
            }
            (activity as BaseActivity<*, *>).showBannerAd(fl_ad_content)
            // Restores the double-sign button's clickability on every dismissal path.
            dialog.setOnDismissListener { fl_top_button.isClickable = true }
            dialog.setContentView(data)
            dialog.setOnShowListener(FullWidthOnShowListener(dialog, 1))
            dialog.setCanceledOnTouchOutside(false)
            // Back and outside taps are blocked, so the close icon (shown after the 3000 ms post)
            // and the two buttons are the only exits.
            dialog.setCancelable(false)
            if (!activity.isFinishing) {
                dialog.show()
            }
        } else {
            onClose()
        }
    }

    /**
     * Kept as a shorter entry point. It relies on the isHad default of true, so the one-time retry
     * applies.
     */
    @JvmStatic
    fun showPrivacyDialogWithDefaults(activity: FragmentActivity, onAgree: (() -> Unit), onDisagree: (() -> Unit)) =
        doubleShowPrivacyDialog(activity, onAgree, onDisagree)

    /**
     * Returns the dialog that is already showing. Nothing new is created beyond what
     * showRecognitionPermissionDialog builds.
     */
    @JvmStatic
    fun createRecognitionPermissionDialog(activity: FragmentActivity): Dialog = showRecognitionPermissionDialog(activity)

    /**
     * Plain delegate with identical arguments.
     */
    @JvmStatic
    fun showVideoExchangeDialog(activity: FragmentActivity, consume: Int, tips: String, onOk: ((Unit) -> Unit)) =
        videoExchangeDialog(activity, consume, tips, onOk)
}

/**
 * The idiom answer's result: the two idioms (tap one to read its meaning and source), then, once
 * laid out, the double-reward button when the answer earned one or the plain button otherwise,
 * and the close icon. Either button runs SubmitAnswerClickListener; the close icon dismisses and
 * runs onFallback. adSlot fills the ad container.
 */
fun showSubmit(
    activity: FragmentActivity, onDouble: () -> Unit, idiomOne: String, idiomTwo: String,
    data: SubmitAnswer, adSlot: (ViewGroup) -> Unit, onFallback: () -> Unit
) {
    val dialog = Dialog(activity, R.style.ADDialogStyle)
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_idiom_submit, null)
    val tvResult = view.findViewById<TextView>(R.id.tv_result)
    val tvIdiomOne = view.findViewById<TextView>(R.id.tv_idiom_one)
    val tvIdiomTwo = view.findViewById<TextView>(R.id.tv_idiom_two)
    val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
    val tvSource = view.findViewById<TextView>(R.id.tv_source)
    val tvDouble = view.findViewById<TextView>(R.id.tv_double)
    val ivNext = view.findViewById<ImageView>(R.id.iv_next)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    // Only success == 1 counts as correct; any other value shows the wrong-answer text.
    tvResult.text = if (data.success == 1) "回答正确" else "回答错误"
    tvIdiomOne.text = idiomOne
    tvIdiomTwo.text = idiomTwo
    // Held in a variable because it is used both as the first idiom's listener and called directly
    // below.
    val selectOne = SelectIdiomOneClickListener(tvIdiomOne, tvIdiomTwo, tvDesc, data, tvSource)
    tvIdiomOne.setOnClickListener(selectOne)
    tvIdiomTwo.setOnClickListener(SelectIdiomTwoClickListener(tvIdiomOne, tvIdiomTwo, tvDesc, data, tvSource))
    // The direct call preselects the first idiom, so its meaning and source are filled before any
    // tap.
    selectOne(tvIdiomOne)
    // One instance is shared by both result buttons, so either one submits the same answer data
    // and callbacks.
    val submit = SubmitAnswerClickListener(dialog, data, onDouble, activity, onFallback)
    tvDouble.setOnClickListenerWithDelay(2000L, submit)
    ivNext.setOnClickListenerWithDelay(2000L, submit)
    ivClose.setOnClickListenerWithDelay(2000L) {
        dialog.dismiss()
        onFallback()
    }
    // The caller decides what goes into the ad container. The lookup is typed by adSlot's
    // ViewGroup parameter.
    adSlot(view.findViewById(R.id.fl_ad_content))
    // The result buttons and the close icon appear once the dialog is laid out.
    view.post(AnswerResultUpdater(data, tvDouble, ivNext, ivClose))
    dialog.setContentView(view)
    // Same sizing argument (0) as the v2 privacy dialog. Back and outside taps are blocked below,
    // so the close icon is the only way out besides the result buttons.
    dialog.setOnShowListener(FullWidthOnShowListener(dialog, 0))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

