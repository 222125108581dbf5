/*
 * Two small Robolectric checks on the login screens, with no backend involved: the login chooser
 * finishes when its close icon is tapped, and the phone login's agreement tick flips its selected
 * state on every tap.
 */
package com.jallenia.walke.ui.activity

import android.view.View
import com.cscm.union.R
import com.jallenia.walke.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest : AppTest() {
    @Test
    fun theLoginChoiceClosesOnItsCross() {
        val screen = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePhoneLoginsAgreementTickTogglesOnEachTap() {
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val tick = screen.getBinding().ivAgree
        // Starting unselected, one tap selects the tick and a second clears it.
        tick.performClick()
        assertTrue(tick.isSelected)
        tick.performClick()
        assertFalse(tick.isSelected)
    }
}
