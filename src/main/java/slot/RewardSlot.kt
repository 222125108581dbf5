package slot

import ad.loader.AdLoadListener
import ad.reward.LocalRewardAd
import android.app.Activity
import android.content.Intent
import com.ralterix.android.ad.activity.LocalRewardActivity
import reward.RewardAdHolder
import reward.RewardManager

/**
 * Plays a house reward video in LocalRewardActivity. The listener hears onComplete when the video
 * was watched through, onError with the code when it closed without the reward.
 */
class RewardSlot(private val activity: Activity) {
    fun show(ad: LocalRewardAd, callback: AdLoadListener) {
        RewardManager.listener = callback
        RewardAdHolder.callback = RewardAdHolder.ResultCallback { code -> callback.onError(code) }
        activity.startActivity(Intent(activity, LocalRewardActivity::class.java))
        callback.onAdShow(ad, 0, 0)
    }
}
