/*
 * Follows the race screen with 3500 stored steps. Opening it enters the 1000-step tier for
 * tomorrow, and a tab plus the free-enrolment button add the 8000 tier. Once those entries are
 * moved into the past, only the tier the steps reach offers a claim. State is read from the
 * backend account's race entries and points.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.step.StepDataManager
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.TouristTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import user.UserManager
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RaceActivityTest : TouristTest("race") {
    @Test
    fun joiningATierRecordsItsEntryAndItsClaimShowsOnlyWhenTheStepsReachTheTier() {
        val account = backend.accounts.single()
        StepDataManager.setSteps(app, 3500)
        val controller = Robolectric.buildActivity(RaceActivity::class.java).setup()
        val race = controller.get()

        // opening the screen joins tomorrow's 1000-step race and shows the enrolment
        until { account.raceEntries.size == 1 && ShadowDialog.getLatestDialog() != null }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        assertEquals(
            "成功报名" + SimpleDateFormat("MMdd").format(tomorrow) + "期达标赛",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_race_issue).text.toString()
        )
        // The account holds 300 gold by the time the enrolment dialog shows.
        assertEquals(300, account.point)

        // the 8000 tab selects its tier; joining is the free-enrolment button
        race.tv_8000.performClick()
        until { race.tv_8000.isSelected && race.rl_free_enroll.visibility == View.VISIBLE }
        assertEquals(1, account.raceEntries.size)
        race.rl_free_enroll.performClick()
        // The button hides once the second entry is stored.
        until { account.raceEntries.size == 2 && race.rl_free_enroll.visibility == View.GONE }
        assertEquals(listOf(1000, 8000), account.raceEntries.map { it.tier })

        // two days on, those races are yesterday's: 3500 steps reach the 1000 tier only
        account.raceEntries.forEach { it.day = it.day.minusDays(2) }
        race.tv_1000.performClick()
        until { race.tv_1000.isSelected && race.tv_get_reward.visibility == View.VISIBLE }
        // Switching away and back checks that the claim button follows the selected tier on every
        // selection, not just the first: 3500 reaches 1000 but not 8000.
        race.tv_8000.performClick()
        until { race.tv_8000.isSelected && race.tv_get_reward.visibility == View.GONE }
        race.tv_1000.performClick()
        until { race.tv_1000.isSelected && race.tv_get_reward.visibility == View.VISIBLE }
        val before = account.point
        race.tv_get_reward.performClick()
        until { account.raceEntries.first().claimed }
        // Claiming the 1000 tier adds 5000 gold and marks only that entry as claimed.
        assertEquals(before + 5000, account.point)
        assertEquals(listOf(true, false), account.raceEntries.take(2).map { it.claimed })
        // Destroying the controller ends the activity when the test finishes.
        controller.destroy()
    }
}
