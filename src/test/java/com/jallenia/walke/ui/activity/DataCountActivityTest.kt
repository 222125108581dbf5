/*
 * Checks that DataCountActivity shows today's date and opens a DatePickerDialog when the date is
 * tapped. After a confirmed pick, the new date must be shown and kept in selectedTime.
 */
package com.jallenia.walke.ui.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.jallenia.walke.AppTest
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DataCountActivityTest : AppTest() {

    @Test
    fun aDatePickedInThePickerIsShownAndKept() {
        val screen = Robolectric.buildActivity(DataCountActivity::class.java).setup().get()
        val today = Calendar.getInstance()
        // Calendar months start at 0, so one is added for the month shown.
        assertEquals(
            "公历${today.get(Calendar.YEAR)}年${today.get(Calendar.MONTH) + 1}月${today.get(Calendar.DAY_OF_MONTH)}日",
            screen.binding.tvDate.text.toString()
        )

        screen.binding.tvDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate changes only the picker. The positive button is what hands the date to the
        // activity.
        picker.updateDate(2024, Calendar.MARCH, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("公历2024年3月15日", screen.binding.tvDate.text.toString())
        val kept = Calendar.getInstance().apply { timeInMillis = screen.selectedTime }
        // The kept time is read back in the default time zone and must give the same year, month
        // and day.
        assertEquals(listOf(2024, Calendar.MARCH, 15), listOf(kept.get(Calendar.YEAR), kept.get(Calendar.MONTH), kept.get(Calendar.DAY_OF_MONTH)))
    }
}
