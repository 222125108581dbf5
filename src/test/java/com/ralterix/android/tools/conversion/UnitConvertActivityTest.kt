/*
 * Drives the unit converter's length, temperature and time panels. Each test opens the screen
 * through one of its start functions, types into one field after focusing it, and reads what the
 * other fields show. The expected values are worked conversions, and they also fix how many
 * decimals appear depending on which field was typed into.
 */
package com.ralterix.android.tools.conversion

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitConvertActivityTest : AppTest() {

    /** Opens the converter the way a caller does, through one of its start functions. */
    private fun open(start: (Context) -> Unit): Activity {
        // A plain host activity records the intent that the start function sends, and the
        // converter is built from that intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return Robolectric.buildActivity(UnitConvertActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
    }

    private fun Activity.type(id: Int, text: String) =
        findViewById<EditText>(id).run { requestFocus(); setText(text) }

    private fun Activity.shown(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun lengthPanelConvertsTheTypedValueIntoEveryUnit() {
        val screen = open { UnitConvertActivity.startLength(it) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_length_any).visibility)
        assertEquals("长度转换", screen.findViewById<android.widget.TextView>(R.id.must_title_tv).text.toString())
        screen.type(R.id.must_cm_et, "10")
        // 10 in the cm field gives 100 in mm and 0.1 in m, while the c, f and l fields show 3, 30
        // and 300, each tenfold apart.
        assertEquals("100", screen.shown(R.id.must_mm_et))
        assertEquals("0.1", screen.shown(R.id.must_m_et))
        assertEquals("3", screen.shown(R.id.must_c_et))
        assertEquals("30", screen.shown(R.id.must_f_et))
        assertEquals("300", screen.shown(R.id.must_l_et))
        screen.type(R.id.must_cm_et, "100000")
        // 100000 in cm gives 1 in km, and the lkm field shows the same value.
        assertEquals("1", screen.shown(R.id.must_km_et))
        assertEquals("1", screen.shown(R.id.must_lkm_et))
        // Typing into another field converts from that one: 3000000 in l gives 1 in km, matching
        // 300 for 10 cm.
        screen.type(R.id.must_l_et, "3000000")
        assertEquals("1", screen.shown(R.id.must_km_et))
        screen.type(R.id.must_c_et, "3")
        assertEquals("10", screen.shown(R.id.must_cm_et))
        assertEquals("0.1", screen.shown(R.id.must_m_et))
    }

    @Test
    fun temperaturePanelConvertsEveryScale() {
        val screen = open { UnitConvertActivity.startTemperature(it) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_temperature_any).visibility)
        screen.type(R.id.must_ssd_et, "100")
        // The ssd field behaves as Celsius: 100 gives 212 (×1.8 + 32), 373.15 (+273.15) and 80
        // (×0.8).
        assertEquals("212", screen.shown(R.id.must_hsd_et))
        assertEquals("373.15", screen.shown(R.id.must_ksd_et))
        assertEquals("80", screen.shown(R.id.must_lsds_et))
        screen.type(R.id.must_ssd_et, "0")
        assertEquals("32", screen.shown(R.id.must_hsd_et))
        // whole tens print in full, not in exponent form
        screen.type(R.id.must_ssd_et, "10")
        assertEquals("50", screen.shown(R.id.must_hsd_et))
        screen.type(R.id.must_ssd_et, "-40")
        assertEquals("-40", screen.shown(R.id.must_hsd_et))
        screen.type(R.id.must_ksd_et, "373")
        // 373 in ksd gives 373 − 273.15 = 99.85, and 99.85 × 1.8 + 32 = 211.73.
        assertEquals("99.85", screen.shown(R.id.must_ssd_et))
        assertEquals("211.73", screen.shown(R.id.must_hsd_et))
        screen.type(R.id.must_ksd_et, "50")
        // 50 in ksd times 1.8 gives 90 in the lsd field.
        assertEquals("90", screen.shown(R.id.must_lsd_et))
        // fractions are kept, and Fahrenheit and Rankine convert exactly
        screen.type(R.id.must_ssd_et, "36.6")
        assertEquals("97.88", screen.shown(R.id.must_hsd_et))
        screen.type(R.id.must_ksd_et, "273.15")
        assertEquals("0", screen.shown(R.id.must_ssd_et))
        assertEquals("32", screen.shown(R.id.must_hsd_et))
        screen.type(R.id.must_hsd_et, "212")
        // Typed into hsd, results keep two decimals: (212 − 32) / 1.8 = 100.00.
        assertEquals("100.00", screen.shown(R.id.must_ssd_et))
        assertEquals("373.15", screen.shown(R.id.must_ksd_et))
        assertEquals("80.00", screen.shown(R.id.must_lsds_et))
        screen.type(R.id.must_lsd_et, "491.67")
        assertEquals("0.00", screen.shown(R.id.must_ssd_et))
        assertEquals("273.15", screen.shown(R.id.must_ksd_et))
        assertEquals("0.00", screen.shown(R.id.must_lsds_et))
        screen.type(R.id.must_lsds_et, "0.8")
        // 0.8 in lsds is 1 in ssd, and 1 × 1.8 + 32 gives 33.80.
        assertEquals("33.80", screen.shown(R.id.must_hsd_et))
    }

    @Test
    fun timePanelConvertsIntoEveryUnit() {
        val screen = open { UnitConvertActivity.startTime(it) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_time_any).visibility)
        screen.type(R.id.must_time_s_et, "2")
        // 2 in the s field gives 2000000 in wm, a factor of a million.
        assertEquals("2000000", screen.shown(R.id.must_time_wm_et))
        screen.type(R.id.must_time_m_et, "1")
        assertEquals("60", screen.shown(R.id.must_time_s_et))
        // 1 in m gives 60 in s and 60 × 10^9 in pm.
        assertEquals("60000000000", screen.shown(R.id.must_time_pm_et))
        screen.type(R.id.must_time_pm_et, "3000000")
        // 3000000 in pm gives 3 in hm and 3000 in wm, factors of a thousand apart.
        assertEquals("3", screen.shown(R.id.must_time_hm_et))
        assertEquals("3000", screen.shown(R.id.must_time_wm_et))
        screen.type(R.id.must_time_hm_et, "7200000")
        // 7200000 in hm is 7200 in s, which gives 2 in h and 120 in m.
        assertEquals("2", screen.shown(R.id.must_time_h_et))
        assertEquals("120", screen.shown(R.id.must_time_m_et))
    }

    @Test
    fun aNonNumberShowsZeroInTheOtherFields() {
        val screen = open { UnitConvertActivity.startTemperature(it) }
        screen.type(R.id.must_ssd_et, "100")
        // A lone minus sign is not a number, so the other fields show 0 rather than keeping 212.
        screen.type(R.id.must_ssd_et, "-")
        assertEquals("0", screen.shown(R.id.must_hsd_et))
        assertEquals("0", screen.shown(R.id.must_ksd_et))
    }
}
