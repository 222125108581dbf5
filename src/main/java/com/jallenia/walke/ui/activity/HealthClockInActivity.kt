package com.jallenia.walke.ui.activity

import android.widget.ImageView
import android.widget.TextView

import app.ui.handlers.ClickHandler
import app.ui.handlers.HealthClockInDataLoader

import launcher.CoroutineLauncher

import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityHealthClockInBinding

import dispatch.DialogCallback

/**
 * Health clock-in screen. It binds the back button and the day and prompt text views, then loads
 * the clock-in data.
 */
class HealthClockInActivity : BaseActivity<BaseViewModel<*>, ActivityHealthClockInBinding>() {

    private lateinit var iv_back: ImageView
    private lateinit var daysText: TextView
    private lateinit var promptText: TextView
    private lateinit var clockInDaysText: TextView

    override fun getLayoutId(): Int = R.layout.activity_health_clock_in

    override fun initView() {

        iv_back = findViewById(R.id.iv_back)
        daysText = findViewById(R.id.tv_days)
        promptText = findViewById(R.id.tv_prompt)
        clockInDaysText = findViewById(R.id.tv_clock_in_days)

        iv_back.setOnClickListener(ClickHandler(0, this))

        loadClockInData()
    }

    override fun initDataObserver() {

    }

    /**
     * Called from initView. It runs HealthClockInDataLoader through CoroutineLauncher with this
     * activity.
     */
    fun loadClockInData(){
        CoroutineLauncher.launch(this, DialogCallback.context, null, HealthClockInDataLoader(this), 2)
    }

}
