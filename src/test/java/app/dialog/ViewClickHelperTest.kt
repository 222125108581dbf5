package app.dialog

import com.jallenia.walke.AppTest
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewClickHelperTest : AppTest() {
    @Test
    fun aSecondTapOnTheSameViewPassesOnlyAfterTheDelay() {
        val context = RuntimeEnvironment.getApplication()
        val button = View(context)
        val other = View(context)
        val taps = mutableListOf<View>()
        ViewClickHelper.setOnClickListenerWithDelay(button, 2000L) { taps.add(it) }
        ViewClickHelper.setOnClickListenerWithDelay(other, 2000L) { taps.add(it) }

        button.performClick()
        button.performClick()
        assertEquals(listOf(button), taps)

        // another view is not held back by the first one's window
        other.performClick()
        assertEquals(listOf(button, other), taps)
        button.performClick()
        assertEquals(listOf(button, other, button), taps)
        button.performClick()
        assertEquals(3, taps.size)

        // the helper reads the wall clock, which Robolectric does not stand in for
        Thread.sleep(2100)
        button.performClick()
        assertEquals(4, taps.size)
    }
}
