/*
 * A fragment base class that runs a startup chain of dialogs and then loads progress data.
 * showStartupDialogs builds a DialogQueue from stored preferences, the user's points, the package
 * check and the step-count permission state, and shows the first task that wants to show. Each
 * queued step calls back into the TaskChainCallbacks methods here, which build a dialog or skip it
 * and then advance the step's callback. The lambda given to the queue calls onStartupFinished,
 * which restores the cached user and calls initMain; initMain pushes double-mode time and the
 * barrier stage into taskManager and saves points into the stored user. State is shared through
 * the fields, UserManager and SharedPreferences, and every request goes through launchCoroutine.
 */
package com.jallenia.base.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.flow.FlowBuilders
import chain.DoubleRewardStep
import chain.RedPacketStep
import chain.SignInStep
import chain.StepPermissionStep
import chain.TaskChainCallbacks
import com.cscm.union.R
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.fragment.MainFragment
import com.google.gson.Gson
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.config.AppDialogConfig
import app.coroutine.CloseDoubleDialogAction
import app.coroutine.SignInContinuation
import app.coroutine.taskChainLaunch
import app.dialog.AppContextHolder
import app.dialog.ChannelConfig
import app.dialog.DialogActionSwitch
import app.tallazo.DialogCopyOrDoubleAction
import app.ui.handlers.DialogShowListener
import app.dialog.DialogClickHandler
import app.dialog.DialogHelper
import app.dialog.DismissAndRunAlt
import app.dialog.DismissClickHandler
import app.dialog.FullScreenOnShowListener
import app.dialog.ViewClickHelper
import app.dialog.ResetBackgroundOnDismiss
import home.TaskChainView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.permissionx.guolindev.PermissionX
import queue.ActivityTask
import queue.DialogQueue
import queue.DialogTask
import queue.PrivacyTask
import app.step.StepDataManager
import task.TaskCallback
import date.DateHelper
import anim.LightAnimationHelper
import android.view.View
import user.UserManager

abstract class BaseTaskChainFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseFragment<VM, DB>(), TaskChainCallbacks {

    var earnGoldBean: EarnGoldBean? = null
    /**
     * Read only by showDoubleDialog: while false, the double-reward step is skipped and the chain
     * moves on.
     */
    var doubleRewardActive = false
    /**
     * Last barrier progress from the server. It starts at 0 and is reused as the stage whenever
     * the request fails or returns a non-success result.
     */
    var continuityNumber = 0
    var extraText = ""

    /**
     * createMainFragment runs once, on the first read of taskManager, and the same instance is
     * reused after that.
     */
    val taskManagerLazy = lazy { createMainFragment() }

    val taskManager: TaskChainView
        get() = taskManagerLazy.value as TaskChainView

    override fun showSignIn(callback: SignInStep.Callback) {
        Log.e("xgx-startover", " -> 弹签到")
        @Suppress("UNCHECKED_CAST")
        launchCoroutine(
            { execute { getApi().earnGoldInfo(HashMap<String, String>()) } },
            SignInContinuation(this as BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>, callback),
            {}
        )
    }

    override fun onStartupFinished() {
        Log.e("xgx-startover", " -> 启动完成")
        val ctx = AppContextHolder.ContextProvider.get()
        // The user is read back from SharedPreferences only when UserManager has nothing cached.
        // An empty or missing JSON string leaves cachedUser null.
        if (UserManager.cachedUser == null) {
            val sp = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            val json = sp.getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserManager.cachedUser = Gson().fromJson<UserBean>(json, UserManager.UserBeanType().type)
            }
        }
        // A default UserBean stands in when nothing is cached. A user with 0 points gets
        // initMain(true), so none of the three requests in initMain run.
        val point = (UserManager.cachedUser ?: UserBean()).point
        initMain(point == 0)
    }

    /**
     * Starts up to three independent coroutines, so their callbacks can finish in any order. With
     * isFirst true, no request is made: double time is set to 0 and the stage to the current
     * continuityNumber.
     */
    fun initMain(isFirst: Boolean) {
        if (!isFirst) {
            launchCoroutine(
                block = { execute { getApi().doubleInfo(HashMap<String, String>()) } },
                onSuccess = {
                    if (it is Result.Success) {
                        // The stored user is loaded, changed and saved again, so only
                        // startDoublePoint is replaced and the other saved fields stay as they
                        // were.
                        val userBean = UserManager.getUser(AppContextHolder.ContextProvider.get())
                        userBean.startDoublePoint = it.data.startDoublePoint
                        UserManager.saveUser(AppContextHolder.ContextProvider.get(), userBean)
                        taskManager.setDoubleLeftSeconds(it.data.leftSeconds)
                    }
                },
                onError = {}
            )
        } else {
            taskManager.setDoubleLeftSeconds(0)
        }

        // 障碍进度
        if (!isFirst) {
            launchCoroutine(
                block = { execute { getApi().barrierProgress(HashMap<String, String>()) } },
                onSuccess = {
                    if (it is Result.Success) {
                        // Success updates the field first, so a later failed call falls back to
                        // this value.
                        continuityNumber = it.data.continuityNumber
                        taskManager.setCurrentStage(continuityNumber)
                    } else {
                        taskManager.setCurrentStage(continuityNumber)
                    }
                },
                onError = {
                    taskManager.setCurrentStage(continuityNumber)
                }
            )
        } else {
            taskManager.setCurrentStage(continuityNumber)
        }

        if (!isFirst) {
            // Updates only point and money in the stored user; taskManager is not touched here.
            launchCoroutine(
                block = { execute { getApi().pointInfo(HashMap<String, Int>()) } },
                onSuccess = {
                    if (it is Result.Success) {
                        val userBean = UserManager.getUser(AppContextHolder.ContextProvider.get())
                        userBean.point = it.data.point
                        userBean.money = it.data.money
                        UserManager.saveUser(AppContextHolder.ContextProvider.get(), userBean)
                    }
                },
                onError = {}
            )
        }
    }

    override fun showRedPacket(callback: RedPacketStep.Callback) {
        Log.e("xgx-startover", " -> 展示红包")
        val activity: FragmentActivity = requireActivity()
        // The open button's path; DialogActionSwitch below passes it this handler together with
        // the dialog.
        val nextStep = DialogClickHandler(2, this, callback)
        val continueStep = { callback.next() }
        // When isSupportedPackage(activity) is true, no dialog is built and the chain continues as
        // if the close button were pressed.
        if (!FlowBuilders.isSupportedPackage(activity)) {
            val packageName = activity.packageName
            val config = AppDialogConfig.values().firstOrNull { it.packageName == packageName }
            // The layout comes from the AppDialogConfig entry whose packageName matches this app. With
            // no match the id is 0.
            val layoutId: Int = if (config != null) config.redPacketDialog else 0
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val inflater = LayoutInflater.from(activity)
            // The layout is expected to contain iv_open, iv_close and tv_88, which are looked up
            // next.
            val container = inflater.inflate(layoutId, null)
            val open = container.findViewById<ImageView>(R.id.iv_open)
            val close = container.findViewById<ImageView>(R.id.iv_close)
            val amount = container.findViewById<TextView>(R.id.tv_88)
            close.alpha = 1f
            // The close button is set visible 3000 ms after the dialog is built.
            container.postDelayed({ close.visibility = View.VISIBLE }, 3000L)
            LightAnimationHelper.pulse(open)
            // Both buttons use setOnClickListenerWithDelay with a 2000 ms argument. Open goes
            // through DialogActionSwitch and close dismisses the dialog, then runs
            // callback.next().
            ViewClickHelper.setOnClickListenerWithDelay(open, 2000L, DialogActionSwitch(nextStep, dialog, 1))
            amount.text = "5.88"
            ViewClickHelper.setOnClickListenerWithDelay(close, 2000L, DismissClickHandler(dialog, continueStep))
            dialog.setContentView(container)
            dialog.setOnShowListener(DialogShowListener(dialog, 2))
            dialog.setOnDismissListener(ResetBackgroundOnDismiss(open))
            // Back presses and outside touches cannot close it, so the chain moves on only through
            // the open or close handlers.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // If the activity is already finishing, the dialog is not shown.
            if (!activity.isFinishing) dialog.show()
        } else {
            continueStep.invoke()
        }
    }

    override fun showPrivacy(callback: TaskCallback) {
        Log.e("xgx-startover", " -> 弹隐私")
        val activity: FragmentActivity = requireActivity()
        // The `as` cast throws ClassCastException if the chain passes a TaskCallback of any other
        // type.
        val privacyCallback = callback as PrivacyTask.Callback
        DialogHelper.showPrivacyDialogWithDefaults(
            activity,
            { privacyCallback.setCallback {} },
            privacyCallback::release
        )
    }

    override fun requestStepPermission(callback: StepPermissionStep.Callback) {
        // For channel "004" this returns before any dialog or permission request, and
        // callback.next() is not called here.
        if (ChannelConfig.channel == "004") return
        Log.e("xgx-startover", " -> 计步权限")
        val activity: FragmentActivity = requireActivity()
        // The recognition dialog is created before the system request and dismissed in the result
        // callback, whatever the outcome.
        val dialog = DialogHelper.createRecognitionPermissionDialog(activity)
        PermissionX.init(this).permissions(Manifest.permission.ACTIVITY_RECOGNITION)
            .request { allGranted, _, _ ->
                dialog.dismiss()
                // Steps are reported only when the permission is granted; callback.next() runs in
                // both cases.
                if (allGranted) onStepCount(StepDataManager.getSteps(AppContextHolder.ContextProvider.get()))
                callback.next()
            }
    }

    override fun showDoubleDialog(callback: DoubleRewardStep.Callback) {
        Log.e("xgx-startover", " -> 弹双倍")
        if (doubleRewardActive) {
            Log.e("xgx-startover", " -> 展示双倍弹窗")
            val activity: FragmentActivity = requireActivity()
            // openStep runs when "开启双倍" is tapped; closeStep serves both the close icon and the
            // "纯净模式" text.
            val openStep = DialogCopyOrDoubleAction(1, this, callback)
            val closeStep = CloseDoubleDialogAction(this, callback)
            // As with the red packet, when isSupportedPackage(activity) is true the close action runs
            // in place of the dialog.
            if (!FlowBuilders.isSupportedPackage(activity)) {
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                val inflater = LayoutInflater.from(activity)
                val config = AppDialogConfig.values().firstOrNull { it.packageName == activity.packageName }
                val layoutId: Int = if (config != null) config.doubleNoticeDialog else 0
                val container = inflater.inflate(layoutId, null)
                val openNow = container.findViewById<TextView>(R.id.tv_now_open)
                val closeBtn = container.findViewById<ImageView>(R.id.iv_close)
                val twoButtons = container.findViewById<LinearLayout>(R.id.ll_twoButton)
                val closeTask = container.findViewById<TextView>(R.id.tv_close_task)
                val openTask = container.findViewById<TextView>(R.id.tv_continue_open)
                val desc = container.findViewById<TextView>(R.id.tv_des)
                desc.text = Html.fromHtml("双倍模式——看视频开启，<font color='#e6454a'>可获得双倍奖励</font>")
                // Two specific package names get the video icon and a plain-text description;
                // every other package gets the HTML description with a coloured span.
                if (activity.packageName == "com.cssf.walkprofit" || activity.packageName == "com.csch.morewalk") {
                    container.findViewById<ImageView>(R.id.iv_video).visibility = View.VISIBLE
                    desc.text = "双倍模式下将为您接入自动获取收益的\n机会，不错过每一分钱"
                } else {
                    desc.text = Html.fromHtml("双倍模式——看视频开启，<font color='#e6454a'>可获得双倍奖励</font>")
                }
                closeTask.text = "纯净模式"
                closeTask.setTextColor(Color.parseColor("#666666"))
                openTask.text = "开启双倍"
                // The two-button row replaces the single open button.
                twoButtons.visibility = View.VISIBLE
                openNow.visibility = View.GONE
                // This extra icon setting applies to one package only. Channels "003" and "004"
                // get no drawable, and the others get the reward-video icon.
                if (activity.packageName == "com.csxm.firewalk") {
                    val channel = ChannelConfig.channel
                    if (channel != "003" && channel != "004") {
                        val icon = activity.resources.getDrawable(R.drawable.icon_sign_reward_video_solid)
                        // setCompoundDrawables does not give a drawable bounds of its own, so
                        // bounds are set from its minimum size; without them the icon would not be
                        // drawn.
                        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                        openTask.setCompoundDrawables(icon, null, null, null)
                    } else {
                        openTask.setCompoundDrawables(null, null, null, null)
                    }
                }
                // Both close paths dismiss the dialog and run closeStep through DismissAndRunAlt;
                // only their first argument differs, 0 or 1.
                ViewClickHelper.setOnClickListenerWithDelay(closeBtn, 2000L, DismissAndRunAlt(0, dialog, closeStep))
                ViewClickHelper.setOnClickListenerWithDelay(closeTask, 2000L, DismissAndRunAlt(1, dialog, closeStep))
                ViewClickHelper.setOnClickListenerWithDelay(openTask, 2000L, DialogActionSwitch(openStep, dialog, 0))
                dialog.setContentView(container)
                // Unlike the red packet, this dialog uses FullScreenOnShowListener when shown.
                dialog.setOnShowListener(FullScreenOnShowListener(dialog))
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                if (!activity.isFinishing) dialog.show()
            } else {
                closeStep.invoke()
            }
        } else {
            // Runs when double mode is inactive: the chain moves straight on with no dialog.
            doubleRewardActive = false
            callback.next()
        }
    }

    // Builds the startup dialog queue and shows the first task that wants to be shown.
    fun showStartupDialogs() {
        // The `!!` throws NullPointerException if the fragment is not attached to an activity.
        val activity: FragmentActivity = getActivity()!!
        val ctx = AppContextHolder.ContextProvider.get()
        var hasRedPacket = false
        var hasSignIn = false
        val prefs = ctx.getSharedPreferences("redPacket:close", Context.MODE_PRIVATE)
        // A stored int of 1 under "redPacket:close" sets hasRedPacket, which keeps RedPacketStep
        // out of the queue.
        if (prefs.getInt("redPacket:close", 0) == 1) hasRedPacket = true
        // Zero points marks a new user; the same test drives initMain's isFirst.
        val isVipNewUser = UserManager.getUser(AppContextHolder.ContextProvider.get()).point == 0
        val sp = AppContextHolder.ContextProvider.get().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
        val dateKey = sp.getString("sign:lastDate", "")
        val todayKey = DateHelper.today()
        if (dateKey == todayKey) hasSignIn = true
        val list = buildList<DialogTask> {
            // When isSupportedPackage is true, the only task that can be queued is privacy, and only for a user
            // with zero points who has not agreed yet.
            if (FlowBuilders.isSupportedPackage(activity)) {
                if (isVipNewUser && !AdLocalCache.isPrivacyAgree()) {
                    add(PrivacyTask(activity, this@BaseTaskChainFragment as MainFragment))
                }
            } else {
                var hasCloudReward = false
                // The threshold is inclusive: 58800 points sets the flag and skips the red packet,
                // while 58799 does not.
                if (UserManager.getUser(AppContextHolder.ContextProvider.get()).point >= 58800) hasCloudReward = true
                // The red packet also needs hasWithdraw == 0. For example, a user with 100 points,
                // no close flag and hasWithdraw 1 gets no red packet.
                if (!hasRedPacket && !hasCloudReward && UserManager.getUser(AppContextHolder.ContextProvider.get()).hasWithdraw == 0) {
                    add(RedPacketStep(activity, this@BaseTaskChainFragment as MainFragment))
                }
                // Queue order matters: the tasks are scanned below in insertion order, and the
                // first one whose shouldShow returns true is shown first.
                add(ActivityTask(activity))
                add(SignInStep(activity, this@BaseTaskChainFragment as MainFragment))
                // The double-reward step is queued only while today's sign-in has not been
                // recorded. The record is the "sign:lastDate" string equal to DateHelper.today().
                if (!hasSignIn) add(DoubleRewardStep(activity, this@BaseTaskChainFragment as MainFragment))
                // Privacy is queued after the other steps, so it comes after them in the scan.
                if (!AdLocalCache.isPrivacyAgree()) {
                    add(PrivacyTask(activity, this@BaseTaskChainFragment as MainFragment))
                }
            }
            // From API 29 (Q), ACTIVITY_RECOGNITION is a runtime permission. Below that level,
            // steps are read at once with no permission step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val granted = PermissionX.isGranted(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION)
                if (!granted) {
                    // Channel "004" gets no permission step, matching the early return in
                    // requestStepPermission.
                    if (ChannelConfig.channel != "004") {
                        add(StepPermissionStep(activity, this@BaseTaskChainFragment as MainFragment))
                    }
                } else {
                    val steps = StepDataManager.getSteps(AppContextHolder.ContextProvider.get())
                    onStepCount(steps)
                }
            } else {
                val steps = StepDataManager.getSteps(AppContextHolder.ContextProvider.get())
                onStepCount(steps)
            }
        }
        // The completion lambda casts to MainFragment to call onStartupFinished, so the concrete
        // class must be a MainFragment.
        var primary = DialogQueue(list) { (this as MainFragment).onStartupFinished() }
        val primaryIterator = list.listIterator()
        var matched: DialogTask? = null
        // Linear scan for the first willing task. If no task wants to show, matched stays null,
        // current is set to null and nothing is shown from here.
        while (primaryIterator.hasNext()) {
            val value = primaryIterator.next()
            if (value.shouldShow()) {
                matched = value
                break
            }
        }
        primary.current = matched
        // The queue is passed to the task so the task can continue with the rest of the queue.
        matched?.show(primary)
    }

    // Runs the request, then hands its result or the thrown error to the matching handler.
    /** The chain's request form used by its actions: the request runs off the main thread. */
    fun <T> launch(block: suspend () -> T, onSuccess: suspend (T) -> Unit, onError: suspend (Throwable) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (this as CoroutineScope).launch { taskChainLaunch(block, { onSuccess(it as T) }, onError) }
    }

    fun <T> launchCoroutine(
        block: suspend () -> Result<T>,
        onSuccess: suspend (Result<T>) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        // Both block and onSuccess run inside the try, so an exception thrown by onSuccess also
        // reaches onError.
        launch {
            try {
                onSuccess(block())
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * A no-op hook that subclasses override. It receives step counts from showStartupDialogs, or
     * from requestStepPermission after the permission is granted.
     */
    open fun onStepCount(steps: Int) {}

    /**
     * Called once, through taskManagerLazy. The returned object must also implement TaskChainView
     * for the taskManager cast to succeed.
     */
    abstract fun createMainFragment(): MainFragment
}
