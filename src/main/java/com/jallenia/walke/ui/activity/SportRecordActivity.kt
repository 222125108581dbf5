/*
 * Shows today's step total with distance, duration and coin figures derived from it, plus a weekly
 * step line chart, a banner ad and a link to the race rules. Every figure comes from
 * StepDataManager when initView runs and is not refreshed afterwards in this class.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.StepDataBean
import com.jallenia.walke.databinding.ActivitySportRecordBinding
import java.math.BigDecimal
import date.DateHelper
import app.step.StepDataManager
import app.ui.handlers.ViewClickDispatcher
import app.dialog.AppContextHolder.ContextProvider

class SportRecordActivity : BaseActivity<BaseViewModel<*>, ActivitySportRecordBinding>() {
    var adContainer:LinearLayout?=null

    /**
     * 步数数据记录
     */
    val stepDataList = ArrayList<StepDataBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_sport_record
    }

    override fun initView() {

        adContainer=findViewById(R.id.ll_ad_content)
        getBinding().ivBack.setOnClickListener(ViewClickDispatcher(this, 0))
        // Clearing first keeps the list free of duplicates if initView runs again.
        stepDataList.clear()
        stepDataList.addAll(StepDataManager.getStepDataList(ContextProvider.getContext()))

        // 步数
        val stepCount = StepDataManager.getTotalStepCount(ContextProvider.getContext())
        getBinding().tvSteps.text = stepCount.toString()
        // 距离 0.6米/步
        val floatDistance = stepCount * 0.6
        // For example, 5000 steps give 3000 m, shown as "3.00". String.format uses the default
        // locale, so the decimal separator follows the device.
        val distance = String.format("%.2f", floatDistance / 1000)
        getBinding().tvDistance.text = distance
        //今日时间 60/min
        val time = floatDistance / 60

        // time is in minutes at 60 m per minute. 3000 m gives 50, so hour is 0 and shows as "00",
        // and min is 50. The coin line then gives 50 × 200 / 60 = 166 after truncation.
        val hour = (time / 60).toInt()
        val hourText = if(hour < 10) "0$hour" else hour.toString()
        getBinding().tvHour.text = hourText

        val min = (time % 60).toInt()
        val minText = if(min < 10) "0$min" else min.toString()
        getBinding().tvMinute.text = minText
        //今日金币
        val coin = (time * 200 / 60).toInt().toString()
        getBinding().tvCoin.text = coin

        // 折线图
        val stepList = ArrayList<Int>()
        val weekDay = DateHelper.getWeekEN()
        var hasData: Boolean
        for (cur in weekDay) {
            hasData = false
            // Each record whose curDate equals the label adds its steps. A label with no match
            // gets 0, so empty days still plot.
            for (stepData in stepDataList) {
                if (stepData.curDate == cur) {
                    stepList.add(stepData.steps)
                    hasData = true
                }
            }
            if (!hasData) {
                stepList.add(0)
            }
        }

        // 获取线数据中最大值和最小值
        var maxValue = 0
        // Both bounds start at 0, so minValue changes only for negative step values, and maxValue
        // stays 0 for an all-zero week.
        var minValue = 0
        for (value in stepList) {
            if (maxValue < value) {
                maxValue = value
            }
            if (minValue > value) {
                minValue = value
            }
        }
        val yLabels = getBinding().lineChart.calcYLabels(maxValue.toString(), minValue.toString())
        val chart = getBinding().lineChart
        chart.xLabels = weekDay.toTypedArray()
        chart.yLabels = yLabels
        chart.values = stepList.toIntArray()
        // The y scale is taken from label index 1, so calcYLabels must return at least two numeric
        // labels.
        chart.yScale = BigDecimal(chart.yLabels[1])
        chart.invalidate()
        //显示广告
        adContainer?.let {
            showBannerAd(it)
            it.visibility = View.VISIBLE
        }
        getBinding().tvRule.setOnClickListener {
            startActivity(Intent(this, RaceRuleActivity::class.java))
        }
    }

    override fun initDataObserver() {
    }

}
