/*
 * Runs the daily step clock-in screen: the user picks a step target, then claims coins once
 * today's steps reach it. Server info arrives through stepInfoLiveData, whose observer caches the
 * status and target in MmkvStore and calls refreshStepView, which switches between the
 * target-setter block and the progress block. Step changes arrive over EventBus and re-read
 * today's count, and onResume reloads the info each time. The submit, change-target and clock-in
 * clicks pass action objects to the activity's checkAd. A coin claim arrives through
 * barrierLiveData as a reward dialog, and cancelling that dialog marks today as clocked in.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.dialog.MmkvStore
import app.dialog.setOnClickListenerWithDelay
import app.tallazo.ClockinInitBlock
import app.tallazo.ClockinLaunchBody
import app.tallazo.ClockinRefreshBlock
import app.tallazo.FullScreenDialogListener
import app.tallazo.StepClockinErrorSuspendLambda
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.walke.databinding.FragmentStepClockinBinding
import com.jallenia.walke.net.StepTextFormatter
import event.StepsEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.step.StepDataManager
import app.toast.ToastUtil

class StepClockinFragment : BaseLazyFragment<BaseViewModel<*>, FragmentStepClockinBinding>(){

    /**
     * Re-read from StepDataManager in initView, onStepsEvent and refreshStepView, so any value set
     * elsewhere is overwritten on the next refresh.
     */
    var currentSteps = 0//当前步数
    /**
     * Set from server info, where null becomes 0, or set to 1 by StepClockinTodayAction. The click
     * handler treats only 0 as not yet clocked in, while refreshStepView treats only 1 as done.
     */
    var clockinStatus = 0//状态（0未打卡 1已打卡）
    /**
     * 0 means no target is set yet, which makes refreshStepView show the setter block instead of
     * the progress block.
     */
    var targetSteps = 0//目标步数

    /**
     * Value shown in the setter. The plus and minus buttons keep it between minGoalSteps and
     * maxGoalSteps, and StepClockinSubmitAction reads it when it runs. Starting at 2000 and moving
     * by 1000, it lands exactly on both bounds.
     */
    var goalSteps = 2000//设定的目标步数
    val minGoalSteps = 2000//最低设定步数
    val maxGoalSteps = 20000//最高设定步数
    val goalStepStep = 1000//每次加减的步数

    /**
     * Observed in initDataObserver, where a null value is treated as status 0 and target 0.
     */
    val stepInfoLiveData = MutableLiveData<StepClockinInfoBean?>()//步数打卡信息
    /**
     * Every post, null included, opens the reward dialog, and null fields fall back to 0.
     */
    val barrierLiveData = MutableLiveData<BarrierBean?>() //领取金币

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_clockin
    }

    override fun initDataObserver() {
        stepInfoLiveData.observe(this, Observer {
            clockinStatus = it?.status ?: 0
            targetSteps = it?.stepNumber ?: 0

            // Written on every update, so a later status of 0 replaces a true value stored
            // earlier, for example one stored by StepClockinTodayAction.
            MmkvStore.putValue("TodayIsStepClockin", clockinStatus == 1)

            // A zero target leaves the previously stored StepClockTarget untouched.
            if (targetSteps != 0) {
                MmkvStore.putValue("StepClockTarget", targetSteps)
            }

            refreshStepView()
        })
        barrierLiveData.observe(this, Observer {
            // Cancelling this dialog runs StepClockinTodayAction, which marks today as clocked in
            // locally without waiting for fresh info.
            DialogHelper.showRewardDialog(
                requireActivity(),
                false,
                it?.receivePoint ?: 0, // 领取的金币数量
                it?.point ?: 0, // 总金币数量
                it?.money ?: 0F,
                onCancel = StepClockinTodayAction(this),
            )
        })
    }

    override fun initView() {
        currentSteps = StepDataManager.todaySteps(AppContextHolder.ContextProvider.provide())

        // Runs before any server info arrives, so with targetSteps still 0 the first draw shows
        // the setter block.
        refreshStepView()
        // Must stay paired with the unregister in onDestroyView, because EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this)

        binding.tvRule.setOnClickListenerWithDelay(2000L){
            val dialog = Dialog(requireContext(), R.style.RemoveRedDialog)
            val inflate = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_step_clockin_rule, null)

            val closeTv = inflate.findViewById<View>(R.id.must_close_any)
            val closeTv2 = inflate.findViewById<View>(R.id.must_ok_any)

            closeTv?.setOnClickListenerWithDelay(2000L){
                dialog.dismiss()
            }
            closeTv2?.setOnClickListenerWithDelay(2000L){
                dialog.dismiss()
            }

            dialog.setContentView(inflate)
            dialog.setOnShowListener(FullScreenDialogListener(dialog, 1))
            // With outside touches and back both disabled, only the two views found above can
            // close the dialog. If either id is missing from the layout, the safe call leaves that
            // view without a handler.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Skips the show when the activity is already finishing.
            if(!requireActivity().isFinishing) dialog.show()
        }
        //点击减号
        binding.ivBlockSetReduce.setOnClickListenerWithDelay(0L){
            // Example: at 20000 the plus icon returns to normal and the goal drops to 19000. From
            // 3000 it drops to 2000, the minus icon turns grey and the toast shows. At 2000 the
            // click does nothing.
            if(goalSteps > minGoalSteps){
                if (goalSteps >= maxGoalSteps) {
                    binding.ivBlockSetPlus.setImageResource(R.drawable.ic_step_clockin_plus)
                }
                goalSteps -= goalStepStep
                binding.tvBlockSetTarget.text = "${goalSteps}步"
                if (goalSteps <= minGoalSteps) {
                    binding.ivBlockSetReduce.setImageResource(R.drawable.ic_step_clockin_reduce_gray)
                    ToastUtil.show("已达最低")
                }
            }
        }
        //点击加号
        binding.ivBlockSetPlus.setOnClickListenerWithDelay(0L){
            // Mirrors the minus handler. From 2000 the minus icon turns normal before the goal
            // rises to 3000. From 19000 it rises to 20000, the plus icon turns grey and the toast
            // shows. At 20000 nothing changes.
            if(goalSteps < maxGoalSteps){
                if (goalSteps <= minGoalSteps) {
                    binding.ivBlockSetReduce.setImageResource(R.drawable.ic_step_clockin_reduce)
                }
                goalSteps += goalStepStep
                binding.tvBlockSetTarget.text = "${goalSteps}步"
                if (goalSteps >= maxGoalSteps) {
                    binding.ivBlockSetPlus.setImageResource(R.drawable.ic_step_clockin_plus_gray)
                    ToastUtil.show("已达最高")
                }
            }
        }
        //确定
        binding.llBlockSetOk.setOnClickListenerWithDelay(2000L){
           (requireActivity() as BaseActivity<*, *>).checkAd(null, StepClockinSubmitAction(this))
        }
        //更改目标
        binding.tvChangeTarget.setOnClickListenerWithDelay(2000L){
            (requireActivity() as BaseActivity<*, *>).checkAd(null, ShowClockinDialogAction(this))
        }
        //点击打卡
        binding.llBlockProgressOk.setOnClickListenerWithDelay(2000L){
            // Clocking in needs status 0 and today's steps at or above the target: 6000 of 6000
            // passes, while 5999 silently does nothing. Any non-zero status shows the
            // come-back-tomorrow tip instead.
            if(clockinStatus == 0){
                if(currentSteps >= targetSteps) {
                    (requireActivity() as BaseActivity<*, *>).checkAd(null, LaunchClockinCoroutineAction(this))
                }
            }else {
                ToastUtil.showTip("请明天再来")
            }
        }
    }

    /**
     * The hosting activity must be a BaseActivity, or this cast throws.
     */
    override fun lazyLoadData() {
        //展示广告
        (requireActivity() as BaseActivity<*, *>).showBannerAd(binding.flAd)
    }

    /**
     * 步数发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsEvent(stepsEvent: StepsEvent) {
        // The event's content is not used, and the count is always re-read from StepDataManager.
        currentSteps = StepDataManager.todaySteps(AppContextHolder.ContextProvider.provide())
        refreshStepView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering once the view is destroyed stops step events from reaching a binding that
        // no longer has a view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the whole block from targetSteps, clockinStatus and the current count, so it can be
     * called after any of them changes. It writes to binding, so it must run while the view
     * exists.
     */
    fun refreshStepView() {
        //已设定目标
        if (targetSteps != 0) {
            binding.llBlockSet.visibility = View.GONE
            binding.clBlockProgress.visibility = View.VISIBLE
            binding.tvBlockTitle.text = "达标打卡"
            binding.tvBlockTip.text = "达到目标即可获得金币"

            currentSteps =
                StepDataManager.todaySteps(AppContextHolder.ContextProvider.provide())
            // Progress is capped at the target: with a target of 6000 and 7500 steps, the bar
            // draws 6000 while the text still shows 7500.
            binding.hcv.max = targetSteps.toFloat()
            binding.hcv.progress =
                if (currentSteps > binding.hcv.max) binding.hcv.max else 1.0F * currentSteps
            binding.hcv.invalidate()
            // Uses integer half of the target as the middle label: 5000 gives 2500, and 3001 gives
            // 1500.
            binding.tvBlockProgressCenter.text = (targetSteps / 2).toString()
            binding.tvBlockProgressMax.text = targetSteps.toString()
            binding.tvBlockProgressTarget.text = StepTextFormatter.format(targetSteps , "目标", "步")
            binding.tvBlockProgress.text = currentSteps.toString()

            //已打卡
            if (clockinStatus == 1) {
                binding.ivBlockProgressOkAd.visibility = View.GONE
                binding.tvBlockProgressOk.text = "今日已打卡"
                binding.llBlockProgressOk.alpha = 0.5F
                binding.llBlockProgressGap.visibility = View.INVISIBLE
                binding.tvChangeTarget.visibility = View.INVISIBLE
            } else {
                //已达标
                if (currentSteps >= targetSteps) {
                    binding.ivBlockProgressOkAd.visibility = View.VISIBLE
                    binding.tvBlockProgressOk.text = "立即打卡"
                    binding.llBlockProgressOk.alpha = 1F
                    binding.llBlockProgressGap.visibility = View.VISIBLE
                    binding.tvBlockProgressGap.text = "已达标，打卡得金币"
                    binding.tvChangeTarget.visibility = View.VISIBLE
                } else {
                    binding.ivBlockProgressOkAd.visibility = View.GONE
                    binding.tvBlockProgressOk.text = "未达标"
                    binding.llBlockProgressOk.alpha = 0.5F
                    binding.llBlockProgressGap.visibility = View.VISIBLE
                    // The gap is target minus current, for example 6000 - 4200 = 1800. It is
                    // always positive because this branch only runs when current is below target.
                    binding.tvBlockProgressGap.text =
                        StepTextFormatter.format(targetSteps - currentSteps, "还差", "步领取金币")
                    binding.tvChangeTarget.visibility = View.VISIBLE
                }
            }
        } else {
            binding.llBlockSet.visibility = View.VISIBLE
            binding.clBlockProgress.visibility = View.GONE
            binding.tvBlockTitle.text = "请设定步数目标"
            binding.tvBlockTip.text = "步数越多，金币越多"
            // The setter always reflects goalSteps, and the icons below are recomputed so they
            // match even if goalSteps changed while the block was hidden.
            binding.tvBlockSetTarget.text = "${goalSteps}步"
            binding.ivBlockSetReduce.setImageResource(
                if (goalSteps <= minGoalSteps){
                    R.drawable.ic_step_clockin_reduce_gray
                }else{
                    R.drawable.ic_step_clockin_reduce
                }
            )
            binding.ivBlockSetPlus.setImageResource(
                if (goalSteps >= maxGoalSteps){
                    R.drawable.ic_step_clockin_plus_gray
                }else{
                    R.drawable.ic_step_clockin_plus
                }
            )
            binding.tvChangeTarget.visibility = View.INVISIBLE
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun onResume() {
        // Reloads clock-in info on every resume, not just the first, and ClockinRefreshBlock
        // receives this fragment to apply the result.
        super.onResume()
        //加载步数打卡信息
        launch(block = ClockinLaunchBody(ClockinInitBlock(), ClockinRefreshBlock(this), StepClockinErrorSuspendLambda()))
    }
}
