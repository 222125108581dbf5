package com.jallenia.walke.ui.activity

import app.tallazo.ClockinInitBlock
import app.tallazo.ClockinLaunchBody
import app.tallazo.ClockinRefreshBlock
import app.tallazo.StepClockinErrorSuspendLambda
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityClockInBinding
import com.jallenia.walke.ui.fragment.LaunchClockinCoroutineAction
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlinx.coroutines.launch

/**
 * The clock-in screen: it holds StepClockinFragment, where the daily step target is set and
 * today's clock-in is made once the steps reach it.
 */
class ClockInActivity : BaseActivity<BaseViewModel<*>, ActivityClockInBinding>() {
    val stepClockinFragment = StepClockinFragment()

    override fun getLayoutId(): Int = R.layout.activity_clock_in

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_clock_in, stepClockinFragment).commitNow()
    }

    override fun initDataObserver() {
    }

    /** Loads today's clock-in when isRefresh asks for it or none is loaded yet. */
    fun checkAndLoad(isRefresh: Boolean) {
        if (isRefresh || stepClockinFragment.stepInfoLiveData.value == null) {
            stepClockinFragment.launch(
                block = ClockinLaunchBody(ClockinInitBlock(), ClockinRefreshBlock(stepClockinFragment), StepClockinErrorSuspendLambda())
            )
        }
    }

    companion object {
        /** Clocks in with today's steps. */
        fun requestClockIn(activity: ClockInActivity) = LaunchClockinCoroutineAction(activity.stepClockinFragment).invoke()
    }
}
