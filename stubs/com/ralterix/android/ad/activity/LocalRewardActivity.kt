/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.ralterix.android.ad.view.AdVideoView
import reward.RewardAdHolder
import reward.RewardManager

/**
 * The house reward video: a placeholder with a countdown. Closed after the countdown, it tells
 * RewardManager's listener the reward is complete; closed before, it reports 0 to RewardAdHolder.
 */
class LocalRewardActivity : ComponentActivity() {
    class RewardViewModel {
        val remainingSeconds = MutableLiveData(DURATION_SECONDS)
        var isCountingDown = true
    }

    class RewardState {
        var finished = false
    }

    private val viewModel = RewardViewModel()
    private val state = RewardState()
    private val handler = Handler(Looper.getMainLooper())
    lateinit var videoView: AdVideoView
    private lateinit var countdownView: TextView

    private val tick = object : Runnable {
        override fun run() {
            if (viewModel.isCountingDown) {
                val left = (viewModel.remainingSeconds.value ?: 0) - 1
                viewModel.remainingSeconds.value = left
                if (left <= 0) {
                    state.finished = true
                    videoView.stop()
                }
                showCountdown()
            }
            if (!state.finished) handler.postDelayed(this, 1000L)
        }
    }

    fun rewardViewModel() = viewModel

    fun state() = state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        videoView = AdVideoView(this)
        root.addView(videoView, FrameLayout.LayoutParams(-1, -1))
        countdownView = TextView(this).apply { setTextColor(Color.WHITE); setPadding(32, 32, 32, 32) }
        root.addView(countdownView, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.START))
        val close = TextView(this).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
            setOnClickListener { closeAd() }
        }
        root.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        setContentView(root)
        showCountdown()
        handler.postDelayed(tick, 1000L)
    }

    private fun showCountdown() {
        val left = viewModel.remainingSeconds.value ?: 0
        countdownView.text = if (left > 0) "${left}s后可获得奖励" else "奖励已获得"
    }

    private fun closeAd() {
        if ((viewModel.remainingSeconds.value ?: 0) <= 0) {
            RewardManager.listener?.onComplete()
        } else {
            RewardAdHolder.callback?.notifyResult(0)
        }
        RewardManager.listener = null
        RewardAdHolder.callback = null
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        closeAd()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 1001
        const val DURATION_SECONDS = 15
    }
}
