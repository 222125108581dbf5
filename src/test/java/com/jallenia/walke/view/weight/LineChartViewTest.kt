/*
 * Checks calcYLabels, which turns a maximum, with a second value of zero here, into six labels
 * that start at zero and go up in equal round steps.
 */
package com.jallenia.walke.view.weight

import com.jallenia.walke.AppTest
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LineChartViewTest : AppTest() {
    private val chart = LineChartView(RuntimeEnvironment.getApplication())

    @Test
    fun yLabelsStartAtZeroAndStepByARoundScaleThatHoldsTheMaximum() {
        // 12345 needs a step of 5000, so five steps reach 25000; 1000 fits exactly into steps of
        // 200.
        assertArrayEquals(arrayOf("0", "5000", "10000", "15000", "20000", "25000"), chart.calcYLabels("12345", "0"))
        assertArrayEquals(arrayOf("0", "200", "400", "600", "800", "1000"), chart.calcYLabels("1000", "0"))
        // an empty week still gets a non-zero scale, the second label
        assertArrayEquals(arrayOf("0", "1", "2", "3", "4", "5"), chart.calcYLabels("0", "0"))
    }
}
