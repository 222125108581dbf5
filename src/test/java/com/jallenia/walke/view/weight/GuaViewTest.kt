/*
 * Checks the scratch card's listener calls: the first touch sequence calls onStart, the next calls
 * onScratched once, and hiding and reshowing the view makes it start again.
 */
package com.jallenia.walke.view.weight

import com.jallenia.walke.AppTest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuaViewTest : AppTest() {
    private val calls = mutableListOf<String>()
    private val card = GuaView(RuntimeEnvironment.getApplication()).apply {
        setListener(object : GuaView.OnScratchListener {
            override fun onStart() { calls += "start" }
            override fun onScratched() { calls += "scratched" }
        })
        // Laid out at 200 by 100 so that the touches at (50, 50) fall inside it.
        layout(0, 0, 200, 100)
    }

    private fun touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down and up at one point; the recorded listener calls, not the drawing, show the card's
        // state.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50f, 50f, 0))
    }

    @Test
    fun aCardStartsOnTheFirstTouchAndIsScratchedOnceUntilShownAgain() {
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(listOf("start", "scratched"), calls)

        card.visibility = View.INVISIBLE
        card.visibility = View.VISIBLE
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(listOf("start", "scratched", "start", "scratched"), calls)
    }
}
