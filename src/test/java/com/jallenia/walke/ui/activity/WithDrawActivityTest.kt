/*
 * Exercises the withdrawal screen end to end against the test backend. It covers the usage-time
 * gate, the WeChat-binding prompt, and the real-name form opened after a confirm dialog and a
 * reward video. It also covers order creation and editing, the result query's toasts on later
 * visits, the reload offered when the method fetch failed, and the agreement link. Helpers sign a
 * tourist in through the splash login, open the screen once its two start-up fetches have
 * answered, and find dialog fragments by tag through QQClearDialog's root view. Checks read both
 * the backend account and the locally saved user.
 */
package com.jallenia.walke.ui.activity

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.speedtest.UsageTimeTracker
import backend.Account
import backend.Backend
import backend.BackendState
import backend.WithdrawOrder
import com.cscm.union.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.AppTest
import com.jallenia.walke.dialog.QQClearDialog
import com.jallenia.walke.ui.splash.SplashViewModel
import com.ralterix.android.ad.activity.LocalRewardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.UserManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithDrawActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState
    private lateinit var account: Account

    // 18-digit ID numbers: one whose check digit is right, one whose check digit is wrong
    private val validId = "11010519491231002X"
    private val wrongCheckDigitId = "110105194912310021"

    @Before
    fun start() {
        UserManager.cachedUser = null
        backend = Backend.start(app)
    }

    @After
    fun stop() {
        Backend.stop()
    }

    /**
     * Polls the main looper every 20 ms and throws with the given description if the condition is
     * still false after 30 seconds, so a stuck step names itself.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun usedForEightMinutes() {
        // 480,000 ms is eight minutes of stored use, kept under total_use_time.
        app.getSharedPreferences("total_use_time", Context.MODE_PRIVATE).edit().putLong("total_use_time", 480_000L).commit()
    }

    /** A tourist signed in through the app's login, with WeChat bound, the gold given and eight minutes of use. */
    private fun signIn(gold: Int) {
        var done = false
        // The splash login creates the backend's single account, which the next lines rely on; the
        // failure callback is left empty.
        SplashViewModel().login({ done = true }, {})
        waitFor("login") { done }
        account = backend.accounts.single()
        account.point = gold
        // The locally saved user gets the same gold and bindWechat = 1, so the screen's gold
        // figure and the WeChat check both read from it.
        UserManager.saveUser(app, UserManager.getUser(app).apply { bindWechat = 1; point = gold })
        usedForEightMinutes()
    }

    /** Opens the screen and lets its start-up fetches answer and its amounts show. */
    private fun openScreen(): WithDrawActivity {
        // Counts result-query and method calls made so far. The screen makes one of each on start,
        // so the wait is for two more than before.
        val fetches = { backend.calls.count { it.path == "withdrawQueryResult" || it.path == "getWithdrawMethod" } }
        val before = fetches()
        val screen = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        waitFor("the start-up fetches") { fetches() == before + 2 }
        // The extra idling, a real 100 ms sleep and a final idle let delayed posts and late
        // background replies reach the views before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun dialogView(screen: WithDrawActivity, tag: String): View? =
        (screen.supportFragmentManager.findFragmentByTag(tag) as QQClearDialog?)?.rootView

    /**
     * Searches the view tree depth-first for the first TextView with exactly this text, returning
     * null if none matches.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps 立即提现, confirms and watches the reward video through. */
    private fun withdrawAfterTheVideo(screen: WithDrawActivity) {
        screen.findViewById<View>(R.id.tv_withdraw_button).performClick()
        // tv_allow is the confirm dialog's button that goes on to the video.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started video intent is built into a real activity. The looper clock is then
        // advanced one second past DURATION_SECONDS so the close control is present.
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocalRewardActivity.DURATION_SECONDS + 1L))
        // The close control is found by its text; !! fails the test if it is absent.
        findText(video.window.decorView, "关闭")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The real-name form, opened by the withdraw button. */
    private fun openForm(screen: WithDrawActivity): View {
        withdrawAfterTheVideo(screen)
        return dialogView(screen, "certification")!!
    }

    private fun View.fill(name: String, mobile: String, idCard: String) {
        findViewById<EditText>(R.id.edit_certification_name).setText(name)
        findViewById<EditText>(R.id.edit_certification_mobile).setText(mobile)
        findViewById<EditText>(R.id.edit_certification_card).setText(idCard)
    }

    @Test
    fun belowTheUsageTimeTheButtonShowsTheCountdown() {
        // no use stored; a session starts, as the main screen starts one
        UsageTimeTracker.sessionStartMillis = 0
        UsageTimeTracker.onAppStart()
        val screen = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        waitFor("the first tick") { screen.countdownButton.text.isNotEmpty() }
        // With no use stored, the label must read 07:xx or 08:xx; either minute is accepted.
        assertTrue(screen.countdownButton.text.matches(Regex("0[78]:\\d\\d后可提现")))
        assertEquals(View.VISIBLE, screen.countdownButton.visibility)
        assertEquals(View.GONE, screen.withdrawButton.visibility)
    }

    @Test
    fun aValidSubmitCreatesTheOrderTakesItsGoldAndShowsTheSuccessDialog() {
        signIn(gold = 50_000)
        val screen = openScreen()
        assertEquals("50000", screen.goldText.text.toString())
        // The second amount option needs 10,000 gold, which is the cost taken from 50,000 below.
        screen.findViewById<View>(R.id.item2).performClick()
        assertEquals("10,000", screen.needGoldText.text.toString())

        val form = openForm(screen)
        // the backend's method 4 asks for the partner agreement to be ticked
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.ll_check).visibility)
        form.findViewById<View>(R.id.iv_selector).performClick()
        form.fill("张三", "13800138000", validId)
        form.findViewById<View>(R.id.but_submit_certification).performClick()
        waitFor("the success dialog") { dialogView(screen, "certification_success") != null }

        val order = account.withdrawOrders.single()
        // The order is for 1 yuan. 50,000 − 10,000 leaves 40,000 both on the backend and in the
        // saved user, and the saved user is also marked as having withdrawn.
        assertEquals("1", order.withdrawMoney)
        assertEquals(validId, order.idCardNo)
        assertEquals(0, order.withdrawStatus)
        assertEquals(40_000, account.point)
        assertEquals(40_000, UserManager.getUser(app).point)
        assertEquals(1, UserManager.getUser(app).hasWithdraw)
        // The form is gone once the success dialog has opened.
        assertNull(dialogView(screen, "certification"))
        // the dialog's refresh redraws the screen with the user's new gold
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("40000", screen.goldText.text.toString())

        // "我知道了" closes the success dialog
        dialogView(screen, "certification_success")!!.findViewById<View>(R.id.but_submit_certification).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialogView(screen, "certification_success"))
    }

    @Test
    fun withoutWechatBoundTheButtonAsksToBindItFirst() {
        signIn(gold = 50_000)
        // Only the local flag is cleared and the backend account is unchanged, so the prompt comes
        // from the saved user.
        UserManager.saveUser(app, UserManager.getUser(app).apply { bindWechat = 0 })
        val screen = openScreen()
        screen.findViewById<View>(R.id.tv_withdraw_button).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("提现需要绑定微信哦", ask.findViewById<TextView>(R.id.must_dialog_title_tv).text.toString())
        // No video was started, so the withdraw flow stopped at the prompt.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun anEmptyIdIsRefusedByTheFormAMalformedOneByTheServerAndTheCrossClosesIt() {
        signIn(gold = 50_000)
        val screen = openScreen()
        val form = openForm(screen)
        form.findViewById<View>(R.id.iv_selector).performClick()
        form.fill("张三", "13800138000", "")
        form.findViewById<View>(R.id.but_submit_certification).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请正确输入身份证", ShadowToast.getTextOfLatestToast())
        // An empty ID never reaches the server, so no withdrawSubmit call is recorded.
        assertTrue(backend.calls.none { it.path == "withdrawSubmit" })

        Thread.sleep(2100) // the submit button takes one tap per two seconds
        // This 10-character number reaches the server, which refuses it. The server's message
        // shows in the form's error line, and no order or charge is made.
        form.fill("张三", "13800138000", "1101051949")
        form.findViewById<View>(R.id.but_submit_certification).performClick()
        val error = form.findViewById<TextView>(R.id.tv_certification_error)
        waitFor("the server's answer") { error.visibility == View.VISIBLE }
        assertEquals("身份证号码格式错误", error.text.toString())
        assertTrue(account.withdrawOrders.isEmpty())
        assertEquals(50_000, account.point)

        // The cross removes the certification fragment.
        form.findViewById<View>(R.id.but_certification_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialogView(screen, "certification"))
    }

    @Test
    fun aRefusedOrderReopensTheFormPrefilledAndAnEditUpdatesIt() {
        signIn(gold = 50_000)
        val form = openForm(openScreen())
        form.findViewById<View>(R.id.iv_selector).performClick()
        form.fill("张三", "13800138000", wrongCheckDigitId)
        form.findViewById<View>(R.id.but_submit_certification).performClick()
        waitFor("the order") { account.withdrawOrders.isNotEmpty() }
        val order = account.withdrawOrders.single()
        // The wrong check digit still yields a stored order, with status 2, which the next visit
        // reacts to.
        assertEquals(2, order.withdrawStatus)

        // the next visit's result query reopens the form for that order
        val screen = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        waitFor("the reopened form") { dialogView(screen, "certification") != null }
        val reopened = dialogView(screen, "certification")!!
        assertEquals("认证失败", reopened.findViewById<TextView>(R.id.tv_certification_title).text.toString())
        // The form shows the backend's fail reason along with the earlier name, mobile and ID.
        assertEquals(order.applyFailReason, reopened.findViewById<TextView>(R.id.tv_certification_error).text.toString())
        assertEquals("张三", reopened.findViewById<EditText>(R.id.edit_certification_name).text.toString())
        assertEquals("13800138000", reopened.findViewById<EditText>(R.id.edit_certification_mobile).text.toString())
        val card = reopened.findViewById<EditText>(R.id.edit_certification_card)
        assertEquals(wrongCheckDigitId, card.text.toString())

        card.setText(validId)
        // the agreement ticked, as a user would: the form ticks it itself when it opened before the
        // withdraw method's answer (both are fetched at once), and asks for it when it knows the method
        val agreement = reopened.findViewById<View>(R.id.iv_selector)
        if (!agreement.isSelected) agreement.performClick()
        // Clearing toasts means the wait below can only match the edit's toast.
        ShadowToast.reset()
        reopened.findViewById<View>(R.id.but_submit_certification).performClick()
        // a 0.3 yuan order only toasts, larger ones open the success dialog
        waitFor("the edit") { ShadowToast.getTextOfLatestToast() == "提交成功，正在认证身份信息..." }
        // The edit goes to withdrawEdit with the order's id and updates that order instead of
        // creating a new one. There is still one order, now back at status 0 with the valid ID.
        assertEquals(order.id.toString(), backend.calls.last { it.path == "withdrawEdit" }.fields["withdrawApplyId"])
        assertEquals(validId, order.idCardNo)
        assertEquals(0, order.withdrawStatus)
        assertEquals(1, account.withdrawOrders.size)
        // 50,000 − 47,000 = 3,000 gold has been taken for this default-amount order.
        assertEquals(47_000, account.point)
    }

    @Test
    fun theResultQueryToastsTheOrdersStatusAndAPayoutOnlyOnce() {
        signIn(gold = 0)
        // An order for 5 yuan, built from just two constructor values, makes the first visit toast
        // that it is being handled.
        account.withdrawOrders.add(WithdrawOrder(7, "5"))
        openScreen()
        assertEquals("你的提现5元正在受理中...", ShadowToast.getTextOfLatestToast())

        account.withdrawOrders.single().withdrawStatus = 1 // paid out by the payout partner
        openScreen()
        assertEquals("提现成功，已打款至微信账户", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // After the payout has been toasted once, a third visit shows no toast for the same order.
        openScreen()
        assertNull(ShadowToast.getLatestToast())
    }

    /** Opened before signing in, the method fetch is refused; withdrawing then offers the reload. */
    private fun reloadOffered(): ActivityController<WithDrawActivity> {
        // Stored use is set, but no user is signed in yet, so the screen's method fetch is refused
        // with the expired-login toast.
        usedForEightMinutes()
        val controller = Robolectric.buildActivity(WithDrawActivity::class.java).setup()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        // Signing in only after the refusal leaves the screen without a known method. The withdraw
        // flow then shows the reload dialog, whose retry is tapped.
        signIn(gold = 50_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        withdrawAfterTheVideo(controller.get())
        dialogView(controller.get(), "reload_withdraw_method_1")!!.findViewById<View>(R.id.tv_reload_retry).performClick()
        return controller
    }

    @Test
    fun anUnknownMethodOffersAReloadThatFetchesItAndOpensTheForm() {
        val screen = reloadOffered().get()
        waitFor("the form") { dialogView(screen, "certification") != null }
        // The retry fetched method 4 and opened the form, and the request carried the device
        // model.
        assertEquals(4, screen.presenter.selectedMethod)
        assertEquals(android.os.Build.MODEL, backend.calls.last { it.path == "getWithdrawMethod" }.fields["model"])
    }

    @Test
    fun aReloadStillOnItsWayWhenTheUserLeavesIsDropped() {
        val controller = reloadOffered()
        // The activity is torn down right after the retry tap.
        controller.pause().stop().destroy()
        // About a second of idling gives the retried fetch time to answer. The method stays at −1,
        // so the answer was not applied to the destroyed screen.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(-1, controller.get().presenter.selectedMethod)
    }

    @Test
    fun theAgreementLinkOpensTheAddressTheServerGives() {
        signIn(gold = 50_000)
        val screen = openScreen()
        val tips = openForm(screen).findViewById<TextView>(R.id.tv_tips)
        val text = tips.text as Spanned
        // The tips text holds exactly one clickable span, which is clicked directly.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(tips)
        // peekNextStartedActivity leaves the intent queued, so the next line still receives it.
        waitFor("the web page") { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // The page address is the backend's address plus the agreement page's path.
        assertEquals("${Backend.address}h5/withdraw_agreement.html", intent.getStringExtra("url"))
    }
}
