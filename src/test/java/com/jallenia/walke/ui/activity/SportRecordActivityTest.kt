/*
 * Checks the sport-record screen with no backend, using 10000 steps for today and 4000 stored for
 * two days ago. It covers the day's figures and their layout, the week's chart, the rules page and
 * closing on back.
 */
package com.jallenia.walke.ui.activity

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.step.StepDataManager
import com.cscm.union.R
import com.jallenia.walke.AppTest
import date.DateHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SportRecordActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTodaysStepsDistanceTimeAndCoinsAndTheWeeksChartItsRulesPageAndClosesOnBack() {
        StepDataManager.setSteps(app, 10000)
        // the step service's count of two days ago, kept in the step store by day
        val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time
        // Writes straight to the step_data preferences under a steps_ key with a yyyy-MM-dd date,
        // so the chart reads a past day without a step service.
        app.getSharedPreferences("step_data", Context.MODE_PRIVATE).edit()
            .putInt("steps_" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(twoDaysAgo), 4000).commit()

        val screen = Robolectric.buildActivity(SportRecordActivity::class.java).setup().get()
        val binding = screen.getBinding()

        assertEquals("10000", binding.tvSteps.text.toString())
        // 0.6 m a step, 60 m a minute: 6 km in 100 minutes, 200 coins an hour
        assertEquals("6.00", binding.tvDistance.text.toString())
        // Worked through: 10000 × 0.6 m = 6000 m, shown as 6.00. 6000 m at 60 m a minute is 100
        // minutes, split into 01 hour and 40 minutes. 100/60 hours × 200 = 333.3 coins, shown as
        // 333.
        assertEquals("01", binding.tvHour.text.toString())
        assertEquals("40", binding.tvMinute.text.toString())
        assertEquals("333", binding.tvCoin.text.toString())
        // each figure in a column of its own, with its unit under it
        val row = screen.findViewById<ViewGroup>(R.id.ll_step_data)
        // Each child of the row is taken as a column, and its text views are joined with a space,
        // figure first and then unit.
        val columns = (0 until row.childCount).map { row.getChildAt(it) as ViewGroup }
        assertEquals(listOf("6.00 公里", "01 小时", "40 分钟", "333 金币"),
            columns.map { c -> (0 until c.childCount).joinToString(" ") { (c.getChildAt(it) as TextView).text } })
        assertArrayEquals(DateHelper.recentDates().toTypedArray(), binding.lineChart.xLabels)
        // Seven points match the recent dates. Today's 10000 is last, and the 4000 from two days
        // ago sits two places before it; the days with nothing stored read 0.
        assertArrayEquals(intArrayOf(0, 0, 0, 0, 4000, 0, 10000), binding.lineChart.values)

        binding.tvRule.performClick()
        assertEquals(RaceRuleActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The rules activity is built separately, since a started intent is only recorded, not
        // launched.
        val rules = Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()
        rules.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(rules.isFinishing)

        binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
