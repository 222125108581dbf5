/*
 * Shows QQClearDialog as a DialogFragment on a bare FragmentActivity. It checks the dialog's
 * window, its layout, dismissal by the back key and showing the same instance again. A second test
 * shows a dialog built without a layout.
 */
package com.jallenia.walke.dialog

import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.cscm.union.R
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QQClearDialogTest : AppTest() {

    @Test
    fun theDialogFillsTheScreenWithItsLayoutClosesOnBackAndShowsAgain() {
        // A plain FragmentActivity is enough as host, since showing the dialog only needs its
        // fragment manager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = QQClearDialog(R.layout.dialog_kf_qr_tips)
        dialog.show(host.supportFragmentManager, "clear")
        // show() commits a fragment transaction, so the dialog exists only after the main looper
        // has run it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(dialog.rootView!!.findViewById<android.view.View>(R.id.tv_qr_tip) != null)
        // The window's height is MATCH_PARENT, so the dialog takes the full screen height.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.dialog!!.window!!.attributes.height)

        // Back is sent to the dialog as a key-down. After idling, the fragment is no longer added.
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)

        // The same instance must show again after it was dismissed.
        dialog.show(host.supportFragmentManager, "clear")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun aDialogWithoutALayoutShowsEmpty() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = QQClearDialog()
        dialog.show(host.supportFragmentManager, "empty")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
        // Without a layout no root view is made, yet the dialog still shows.
        assertEquals(null, dialog.rootView)
    }
}
