package com.jallenia.walke.ui.activity

import android.view.View
import com.cscm.union.R
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : AppTest() {

    @Test
    fun clearCacheShowsClearSuccess() {
        UserManager.cachedUser = null
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.rl_clear_cache).performClick()
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }
}
