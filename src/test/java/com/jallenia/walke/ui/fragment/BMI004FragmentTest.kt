/*
 * Hosts BMI004Fragment in a plain activity and drives its form the way a user would. A missing
 * height is reported by a toast, and the height field keeps digits only. The BMI is shown to one
 * decimal, and the page's back button finishes the host.
 */
package com.jallenia.walke.ui.fragment

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.cscm.union.R
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BMI004FragmentTest : AppTest() {
    @Test
    fun theFormComputesTheBmiAsksForAMissingFieldAndItsBackButtonClosesTheScreen() {
        // the example host: a plain screen showing the form
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val form = BMI004Fragment()
        // commitNow creates the fragment's view at once, so its binding can be read on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val binding = form.binding

        binding.etWeight.setText("65")
        binding.butStartBmi.performClick()
        assertEquals("请输入身高！", ShadowToast.getTextOfLatestToast())

        // the height takes whole centimetres only: a typed point is not taken
        binding.etHeight.requestFocus()
        // Typed as key events rather than set with setText, so the field's input filtering
        // applies.
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD)
            .forEach { binding.etHeight.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)) }
        assertEquals("170", binding.etHeight.text.toString())
        binding.butStartBmi.performClick()
        // 65 kg divided by 1.70 m squared is 65 / 2.89 ≈ 22.49, shown rounded to 22.5.
        assertEquals("22.5", binding.tvResult.text.toString())
        // both entries selected whole, for the next try
        assertEquals(listOf(0, 3, 0, 2), with(binding) {
            listOf(etHeight.selectionStart, etHeight.selectionEnd, etWeight.selectionStart, etWeight.selectionEnd)
        })

        host.findViewById<android.view.View>(R.id.but_back).performClick()
        assertTrue(host.isFinishing)
    }
}
