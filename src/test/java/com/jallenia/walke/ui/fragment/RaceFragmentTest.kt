/*
 * Drives the race page inside a real main screen, against the fake backend that HomeScreen holds.
 * The page loads the 1000 tier first. A tap on the 3000 tab then asks the server for that tier,
 * and the free-enrolment row books an entry for tomorrow. The activity controller is kept in a
 * field so the teardown can shut the activity down before the home helper stops.
 */
package com.jallenia.walke.ui.fragment

import android.view.View
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RaceFragmentTest : AppTest() {
    private lateinit var home: HomeScreen

    @Before
    fun signIn() {
        home = HomeScreen()
        home.todayDone()
    }

    /**
     * Null until the test builds the activity, so the null-checked chain in the teardown skips it
     * if the test fails earlier.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // closed, so its home page leaves the event bus
        main?.pause()?.stop()?.destroy()
        home.stop()
    }

    @Test
    fun aTierTabLoadsItsRaceAndFreeEnrolmentJoinsTomorrowsRace() {
        // the page in the main screen (no tab of the app shows it)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        val race = RaceFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, race).commitNow()
        // The first tier's data is in once raceBean is non-null, and only then are the tier tabs
        // clicked.
        home.waitFor("the 1000 race") { race.raceBean != null }

        race.tv_3000.performClick()
        // The wait matches the request by its stepNumber field, so a repeat of the 1000 request
        // cannot satisfy it. idle() then lets the answer reach the tabs before they are checked.
        home.waitFor("the 3000 race") { home.backend.calls.any { it.path == "getRaceInfo" && it.fields["stepNumber"] == "3000" } }
        home.idle()
        assertEquals(listOf(false, true, false), listOf(race.tv_1000, race.tv_3000, race.tv_8000).map { it.isSelected })
        assertEquals(View.VISIBLE, race.rl_free_enroll.visibility)

        race.rl_free_enroll.performClick()
        home.waitFor("the entry to show") { race.rl_free_enroll.visibility == View.GONE }
        // single() also proves that exactly one entry was booked, and its day is tomorrow's date
        // rather than today's.
        assertTrue(home.account.raceEntries.single().let { it.tier == 3000 && it.day == LocalDate.now().plusDays(1) })
    }
}
