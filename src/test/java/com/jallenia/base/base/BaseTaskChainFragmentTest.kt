/*
 * Drives the home screen's start-up chain of dialogs through a HomeScreen harness and its backend.
 * Each test taps each dialog in turn, then checks the points, the sign-in date and the backend
 * calls that follow. Each test builds a fresh HomeScreen in start() and stops it afterwards. tap()
 * clicks a view and then idles the screen, and nextDialog() waits until the latest dialog is
 * showing and holds a given view. Tests that call todayDone() first check the cases where the
 * chain is skipped or held up by the privacy dialog or the activity-recognition permission.
 */
package com.jallenia.base.base

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.fragment.HomeScreen
import date.DateHelper
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import android.widget.TextView
import event.EarnGoldEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseTaskChainFragmentTest : AppTest() {
    private lateinit var screen: HomeScreen

    @Before
    fun start() {
        screen = HomeScreen()
    }

    @After
    fun stop() = screen.stop()

    private fun tap(dialog: Dialog, id: Int) {
        // The click may only post work, so idle() runs right after it and the reaction has
        // happened before the caller's next step.
        dialog.findViewById<View>(id).performClick()
        screen.idle()
    }

    private fun nextDialog(id: Int): Dialog {
        // Right after a tap the old dialog can still be the latest one, so the wait checks for the
        // expected view and not just any dialog. The resource entry name only makes a timeout
        // message readable.
        screen.waitFor("the dialog with ${screen.app.resources.getResourceEntryName(id)}") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true
        }
        // Reads the latest dialog again, which the wait has just shown to be showing and to hold
        // the view.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aNewDayShowsTheStartUpDialogsInOrderAndEachStepReachesTheBackendAndTheSignInReachesTheEarnPage() {
        // the earn page's side of the event bus
        val relayed = mutableListOf<EarnGoldEvent>()
        // EventBus finds the @Subscribe method on this anonymous object by reflection. Each event
        // it gets is kept, so the sign-in data sent to the earn page can be checked below.
        val earnPage = object { @Subscribe fun on(event: EarnGoldEvent) { relayed += event } }
        EventBus.getDefault().register(earnPage)
        screen.show()

        // The red packet: opened after its video, the server pays 5.88 yuan.
        tap(nextDialog(R.id.tv_88), R.id.iv_open)
        screen.watchVideo(through = true)
        val offer = nextDialog(R.id.iv_open_red)
        // The points are checked while the offer dialog is up, before it is closed. By the rate in
        // ApiRequestTest (12345 points are 1.2345), 58800 points are 5.88.
        assertEquals(100 + 58800, screen.account.point)
        // The offer to double it can be closed once its close button shows, after three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(offer, R.id.iv_close)

        // The daily sign-in: the server records today, the plain reward is taken.
        tap(nextDialog(R.id.tv_sign_des), R.id.fl_bottom_button)
        assertEquals(DateHelper.today(), screen.account.lastSignDay)
        assertEquals(100 + 58800 + 666, screen.account.point)
        // A continuityDays of 1 means this sign-in starts a streak. The !! fails the test if the
        // latest relayed event carried no data.
        assertEquals(1, relayed.last().data!!.continuityDays)
        // Unregistering here stops the anonymous subscriber from collecting events for the rest of
        // the test.
        EventBus.getDefault().unregister(earnPage)

        // The double-mode offer, declined; then the home data loads.
        tap(nextDialog(R.id.tv_close_task), R.id.tv_close_task)
        // (its three requests go out together and may arrive in any order)
        screen.waitFor("the home data") { screen.backend.calls.size == 6 }
        val paths = screen.backend.calls.map { it.path }
        // The first three calls are compared in order because each one follows the dialog before
        // it.
        assertEquals(listOf("receiveRedPacketPoint", "earnGoldInfo", "doSign"), paths.take(3))
        // The home-data requests are compared only as a set, since their arrival order varies.
        assertEquals(setOf("doubleInfo", "barrierProgress", "pointInfo"), paths.drop(3).toSet())
        // No dialog is left over the home screen once the chain has ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun acceptingTheDoubleModeOfferStartsItAfterTheVideo() {
        screen.show()
        tap(nextDialog(R.id.tv_88), R.id.iv_open)
        screen.watchVideo(through = true)
        val offer = nextDialog(R.id.iv_open_red)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(offer, R.id.iv_close)
        tap(nextDialog(R.id.tv_sign_des), R.id.fl_bottom_button)

        // Accepting the double-mode offer leads to a second video, not straight to the home data.
        tap(nextDialog(R.id.tv_continue_open), R.id.tv_continue_open)
        screen.watchVideo(through = true)
        // Waits for exactly one changeDoublePoint request after the video has played through.
        screen.waitFor("double mode") { screen.calls("changeDoublePoint") == 1 }
        // doubleUntil is compared with the wall clock, so double mode must end at some time in the
        // future.
        assertTrue(screen.account.doubleUntil > System.currentTimeMillis())
    }

    @Test
    fun withoutConsentThePrivacyDialogAsksAgainOnARefusalAndAgreeingGoesOn() {
        // With today's steps marked done, the privacy dialog is the only thing before the home
        // data.
        screen.todayDone()
        AdLocalCache.setPrivacyAgree(false)
        screen.show()

        // A first refusal does not end start-up. A second dialog opens with its refuse button
        // relabelled, and consent stays false.
        tap(nextDialog(R.id.tv_not_allow), R.id.tv_not_allow)
        val again = nextDialog(R.id.tv_allow)
        assertEquals("退出", again.findViewById<TextView>(R.id.tv_not_allow).text.toString())
        assertFalse(AdLocalCache.isPrivacyAgree())
        tap(again, R.id.tv_allow)
        assertTrue(AdLocalCache.isPrivacyAgree())
        // Agreeing lets start-up go on to the home data's pointInfo request.
        screen.waitFor("the home data") { screen.calls("pointInfo") == 1 }
    }

    @Test
    fun withoutTheActivityPermissionATipShowsWhileItIsAskedForThenTheHomeDataLoads() {
        screen.todayDone()
        // Denying the permission on the application's shadow makes the screen request it at start.
        shadowOf(screen.app as android.app.Application).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        screen.show()

        val tip = nextDialog(R.id.tv_recognition_tip)
        // Robolectric records the permission request but does not answer it, so the test answers
        // it by hand below.
        val request = shadowOf(screen.host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        // No home data is requested while the permission request is pending.
        assertEquals(0, screen.calls("pointInfo"))
        // The grant goes straight to the host activity's callback, as the system would deliver it.
        screen.host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        screen.waitFor("the home data") { screen.calls("pointInfo") == 1 }
        assertFalse(tip.isShowing)
    }

    @Test
    fun aSecondStartTheSameDaySkipsTheDialogsAndLoadsTheHomeData() {
        screen.todayDone()
        screen.show()

        screen.waitFor("the home data") { screen.calls("pointInfo") == 1 }
        // Neither the red packet nor the sign-in reached the backend.
        assertEquals(0, screen.calls("receiveRedPacketPoint") + screen.calls("doSign"))
        // null means no dialog was created at all in this test, which is more than none showing.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
