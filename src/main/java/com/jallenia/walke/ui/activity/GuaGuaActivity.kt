/*
 * Runs a scratch-card screen: initView binds the views, groups the six prize slots and five labels
 * into index-aligned lists, fills the balance texts from the stored user, starts a scrolling
 * winners banner and a banner ad, then loads the card. loadData fetches a GuaGuaBean through the
 * presenter, keeps it in bean and starts a countdown from its remaining time. When that countdown
 * ends it calls loadData(false), so the card keeps refreshing itself without a dialog. onResume
 * reloads as well unless needsRefresh was cleared first, onDestroy cancels any timer left running,
 * and setupPrizes redraws the slots and marks a given number of random ones as winners.
 */
package com.jallenia.walke.ui.activity

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import app.ui.handlers.GuaGuaTouchListener
import app.ui.handlers.GuaScratchListener
import app.ui.handlers.ViewClickHandler2

import app.dialog.LoadingDialogHelper
import app.dialog.ViewClickHelper

import app.idiom.presenter.DismissLoadingAction
import loaders.GuaGuaBeanLoader
import loaders.GuaGuaBeanRequest

import app.speedtest.RandomPhoneNumber

import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.GuaguaActivityPresenter
import com.jallenia.walke.databinding.ActivityGuaguaBinding
import com.jallenia.walke.view.weight.GuaView
import com.jallenia.walke.view.weight.MyTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import user.UserManager

import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * Scratching, touches on the countdown area and rule clicks are handled by GuaScratchListener,
 * GuaGuaTouchListener and ViewClickHandler2, each of which is given this activity.
 */
class GuaGuaActivity : BaseActivity<BaseViewModel<*>, ActivityGuaguaBinding>() {

    private var scrollView: ScrollView? = null

    private var itemLayout1: RelativeLayout? = null
    private var itemLayout2: RelativeLayout? = null
    private var itemLayout3: RelativeLayout? = null
    private var itemLayout4: RelativeLayout? = null
    private var itemLayout5: RelativeLayout? = null
    private var itemLayout6: RelativeLayout? = null

    private var itemImage1: ImageView? = null
    private var itemImage2: ImageView? = null
    private var itemImage3: ImageView? = null
    private var itemImage4: ImageView? = null
    private var itemImage5: ImageView? = null
    private var itemImage6: ImageView? = null

    private var prizeLabel5: TextView? = null
    private var prizeLabel4: TextView? = null
    private var prizeLabel3: TextView? = null
    private var prizeLabel2: TextView? = null
    private var prizeLabel1: TextView? = null

    var guaView: GuaView? = null

    private var ruleImage: ImageView? = null
    var countDownText: TextView? = null
    var moneyText: TextView? = null
    var goldText: TextView? = null
    private var countDownLayout: RelativeLayout? = null
    private var luckPeopleText: MyTextView? = null
    private var numText: TextView? = null
    private var adContainer: LinearLayout? = null
    var showAdImage: ImageView? = null

    private val guaImageResIds = arrayOf(
        R.drawable.img_guagua_1,
        R.drawable.img_guagua_2,
        R.drawable.img_guagua_3,
        R.drawable.img_guagua_4,
        R.drawable.img_guagua_5
    )
    /**
     * Filled in initView. Index k of itemLayouts and itemImages is the same slot, and setupPrizes
     * relies on this when it pairs them by index.
     */
    private val itemLayouts = ArrayList<RelativeLayout?>()
    private val itemImages = ArrayList<ImageView?>()
    /**
     * Holds tv_5 down to tv_1, so index 0 is tv_5 and index 4 is tv_1.
     */
    private val prizeLabels = ArrayList<TextView?>()

    /**
     * onDestroy cancels both and sets them to null, so nothing scheduled on them runs after the
     * activity is gone.
     */
    var timerTask: TimerTask? = null
    var timer: Timer? = null

    private val intervals = arrayOf(2000, 1000, 600, 300, 100)

    /**
     * Latest card from loadData. While it is null, or its remainedMillis is null, countdowns start
     * from 0 ms.
     */
    var bean: GuaGuaBean? = null

    // Cleared when a video for another card starts.
    var canScratch = true

    /**
     * onResume reloads when this is true and then sets it back to true, so clearing it skips only
     * the next resume's reload.
     */
    private var needsRefresh = true

    lateinit var presenter: GuaguaActivityPresenter


    override fun getLayoutId(): Int = R.layout.activity_guagua

    override fun initDataObserver() {
    }

    override fun initView() {

        presenter = GuaguaActivityPresenter()

        val backButton = findViewById<ImageView>(R.id.iv_back)

        // A click finishes the activity. The 2000 ms value is passed to the helper together with
        // the listener.
        ViewClickHelper.setOnClickListenerWithDelay(backButton, 2000L) {
            finish()
        }

        numText = findViewById(R.id.tv_num)
        moneyText = findViewById(R.id.tv_my_money)
        goldText = findViewById(R.id.tv_my_gold)
        scrollView = findViewById(com.kwad.sdk.R.id.scrollView)
        luckPeopleText = findViewById(R.id.tv_luck_people)

        itemLayout1 = findViewById(R.id.rl_item_1)
        itemImage1 = findViewById(R.id.iv_item_1)

        itemLayout2 = findViewById(R.id.rl_item_2)
        itemImage2 = findViewById(R.id.iv_item_2)

        itemLayout3 = findViewById(R.id.rl_item_3)
        itemImage3 = findViewById(R.id.iv_item_3)

        itemLayout4 = findViewById(R.id.rl_item_4)
        itemImage4 = findViewById(R.id.iv_item_4)

        itemLayout5 = findViewById(R.id.rl_item_5)
        itemImage5 = findViewById(R.id.iv_item_5)

        itemLayout6 = findViewById(R.id.rl_item_6)
        itemImage6 = findViewById(R.id.iv_item_6)

        findViewById<TextView>(R.id.tv_6)
        prizeLabel5 = findViewById(R.id.tv_5)
        prizeLabel4 = findViewById(R.id.tv_4)
        prizeLabel3 = findViewById(R.id.tv_3)
        prizeLabel2 = findViewById(R.id.tv_2)
        prizeLabel1 = findViewById(R.id.tv_1)

        guaView = findViewById(R.id.guagua_view)

        ruleImage = findViewById(R.id.im_rule)
        countDownText = findViewById(R.id.tv_count_down)
        countDownLayout = findViewById(R.id.rl_count_down)

        adContainer = findViewById(R.id.ll_ad_content)
        showAdImage = findViewById(R.id.iv_show_ad)

        showAdImage?.visibility = View.VISIBLE

        // DOWN and UP return false, so GuaView's own onTouchEvent runs for them. MOVE returns
        // true, so the listener consumes those events and the view's onTouchEvent is not called
        // for them.
        guaView?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> false
                MotionEvent.ACTION_MOVE -> true
                MotionEvent.ACTION_UP -> false
                else -> false
            }
        }
        // Touches on the countdown layout go to GuaGuaTouchListener, which is built with this
        // activity.
        var countDownTouch = GuaGuaTouchListener(this@GuaGuaActivity)
        countDownLayout?.setOnTouchListener(countDownTouch)

        // Each list is cleared before it is filled, so a repeated initView does not append a
        // second set of views.
        itemLayouts.apply {
            clear()
            add(itemLayout1)
            add(itemLayout2)
            add(itemLayout3)
            add(itemLayout4)
            add(itemLayout5)
            add(itemLayout6)
        }
        itemImages.run {
            clear()
            add(itemImage1)
            add(itemImage2)
            add(itemImage3)
            add(itemImage4)
            add(itemImage5)
            add(itemImage6)
        }
        prizeLabels.run {
            clear()
            add(prizeLabel5)
            add(prizeLabel4)
            add(prizeLabel3)
            add(prizeLabel2)
            add(prizeLabel1)
        }


        // If no user is in memory, the user is restored from the JSON kept in shared preferences.
        // A missing or empty stored value is not parsed, and UserManager.user stays null.
        goldText?.let {
            if (null == UserManager.user) {
                val myUserBeanStr =
                    getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
                        .getString(
                            "user_info_bean_json",
                            ""
                        )
                if (myUserBeanStr?.isNotEmpty() == true) {
                    UserManager.user = Gson().fromJson(
                        myUserBeanStr,
                        object :
                            TypeToken<UserBean?>() {
                        }.type
                    )
                }
            }
            // When nothing could be restored, a new UserBean supplies the shown value, so the text
            // gets its default point value instead of staying blank.
            it.text = (UserManager.user ?: UserBean()).point.toString()
        }

        // Same restore as above. It only parses again if the first block left UserManager.user
        // null.
        moneyText?.let {
            if (null == UserManager.user) {
                val myUserBeanStr =
                    getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
                        .getString(
                            "user_info_bean_json",
                            ""
                        )
                if (myUserBeanStr?.isNotEmpty() == true) {
                    UserManager.user = Gson().fromJson(
                        myUserBeanStr,
                        object :
                            TypeToken<UserBean?>() {
                        }.type
                    )
                }
            }
            it.text = (UserManager.user ?: UserBean()).money.toString()
        }

        guaView?.setListener(GuaScratchListener(this, this))
        ruleImage?.let {
            ViewClickHelper.setOnClickListenerWithDelay(it, 2000L, ViewClickHandler2(this, 1))
        }?:Unit

        val sb = StringBuffer()
        // The range 0..20 is inclusive, so 21 entries are built, each with its own masked number.
        // They are joined by spaces, with none after the last entry.
        for (i in 0..20) {
            sb.append("恭喜用户").append(RandomPhoneNumber.generateMaskedPhone()).append("获得1000元现金")
            if (i != 20) {
                sb.append("       ")
            }
        }
        val message = sb.toString()
        luckPeopleText?.setText(message)

        // The ad container's id was already looked up earlier. The banner is requested only when
        // that lookup found a view.
        if (adContainer != null) {
            showAdImage!!.visibility = View.VISIBLE
            adContainer!!.visibility = View.VISIBLE
            showBannerAd(adContainer!!, "")
        } else {
            showAdImage!!.visibility = View.GONE
            adContainer = findViewById<LinearLayout>(R.id.ll_ad_content)
        }

        // First load shows the loading dialog. Later reloads come from onResume and from the end
        // of each countdown.
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the dialog each time the screen comes back, unless needsRefresh was set to
        // false since the last resume.
        if (needsRefresh) {
            loadData(true)
        }
        needsRefresh = true
    }

    /**
     * showDialog is passed on to both the success and error handlers, so the loading dialog that
     * was shown is the one that gets dismissed. Only the first load and resumes pass true.
     */
    fun loadData(showDialog: Boolean) {
        if (showDialog) {
            LoadingDialogHelper.show(this@GuaGuaActivity, "加载中")
        }

        presenter.launch(
            block = GuaGuaBeanLoader(),
            success = GuaGuaBeanRequest(
                loadCallback = { loadedBean ->
                    bean = loadedBean
                    countDownText?.let { view ->
                        view.post {
                            val remainingTime = bean?.remainedMillis ?: 0L

                            CountDownTimerHelper.startCountDown(
                                countDownView = view,
                                countDownFlow = CountDownTimerHelper.currentCountDownFlow,
                                totalDurationMs = remainingTime
                            ) {
                                // When the countdown finishes, the next card is fetched silently,
                                // which starts a new countdown and continues the cycle.
                                loadData(false)
                            }
                        }
                    }
                },
                showDialog = showDialog
            ),
            error = DismissLoadingAction(showDialog)
        )
    }

    /**
     * Starts the countdown to the next card from the loaded card, as loadData does.
     */
    val countDownRunnable = Runnable {
        // Reads bean when it runs, not when the Runnable is created, so it uses whichever card was
        // loaded last.
        countDownText?.let { view ->
            CountDownTimerHelper.startCountDown(view, CountDownTimerHelper.currentCountDownFlow, bean?.remainedMillis ?: 0L) {
                loadData(false)
            }
        }
    }

    /**
     * count must not exceed 6: at a seventh step n would become 0, and Random.nextInt(0) throws
     * IllegalArgumentException. When count is 0 or less, the slots only get random images and all
     * stay unselected.
     */
    fun setupPrizes(count: Int) {
        val random = Random()

        // Every slot first gets a random image from the five non-fish drawables, since nextInt(5)
        // returns 0 to 4. Every slot is also unselected, which clears winners from any earlier
        // call.
        itemLayouts.forEachIndexed { k, layout ->
            var imageView = itemImages[k]
            imageView?.setImageResource(guaImageResIds[random.nextInt(5)])
            layout?.setSelected(false)
        }

        if (count > 0) {
            val timings = arrayOf(0, 1, 2, 3, 4, 5)
            val winning = ArrayList<Int>()
            var m: Int
            var n: Int
            var x: Int
            // Partial Fisher-Yates shuffle: picks `count` distinct winning slots
            for (step in 0 until count) {
                m = 0
                // Each step picks x from the unpicked front part timings[0 until n], swaps it into
                // position n-1 and records it there, so no slot repeats. For example, with count
                // 2: x=2 gives [0,1,5,3,4,2] and winning [2]; then x=0 gives [4,1,5,3,0,2] and
                // winning [2,0].
                n = 6 - step
                x = random.nextInt(n - m) + m
                val timing = timings[6 - step - 1]
                timings[6 - step - 1] = timings[x]
                timings[x] = timing
                winning.add(timings[6 - step - 1])
            }
            // Winning slots get the fish image and are selected. The other slots keep the random
            // image drawn above.
            for (i in 0 until 6) {
                if (winning.contains(i)) {
                    var imageView = itemImages.get(i)
                    imageView?.setImageResource(R.drawable.img_guagua_fish)
                    var layout = itemLayouts[i]
                    layout?.setSelected(true)
                }
            }
        }
    }

}
