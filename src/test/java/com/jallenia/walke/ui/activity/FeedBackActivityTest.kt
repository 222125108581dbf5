/*
 * Checks the feedback form's submit and back buttons. An empty form gets a toast and stays open, a
 * filled form gets a thank-you toast and finishes, and back finishes the form.
 */
package com.jallenia.walke.ui.activity

import android.view.View
import com.cscm.union.R
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest : AppTest() {
    private fun open() = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    @Test
    fun submitRefusesAnEmptyFormThenThanksAndCloses() {
        val screen = open()
        screen.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("还没有填写哦", ShadowToast.getTextOfLatestToast())
        // The empty form stays open after its toast.
        assertFalse(screen.isFinishing)

        // The text is set directly on the activity's editText field, as if typed.
        screen.editText.setText("计步不准")
        screen.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backClosesTheForm() {
        val screen = open()
        screen.findViewById<View>(R.id.iv_back).performClick()
        // Back finishes the form without any submit.
        assertTrue(screen.isFinishing)
    }
}
