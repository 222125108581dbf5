package ad.loader

import ad.reward.LocalRewardLoader
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.feed.render.FeedAdContainer
import app.feed.render.FeedAdLoader
import app.feed.render.LocalFeedAdLoader
import app.feed.render.LocalFeedAdRenderer
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.repository.model.InsertBean
import kotlinx.coroutines.launch
import slot.RewardSlot

/**
 * The app's entry to the ads: interstitials, reward videos and feed (banner) ads.
 */
object AdLoaders {

    /**
     * Shows an interstitial; callback runs once the user has closed it.
     */
    fun loadInterstitialAd(activity: Activity, callback: () -> Unit) {
        LocalInsertAdActivity.interstitialAd = InsertBean()
        LocalInsertAdActivity.onClose = callback
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java))
    }

    /**
     * Plays a reward video. onReward runs when it was watched through (or the server granted the
     * reward, code 200), onFailure with the code when it closed early or could not load.
     */
    fun loadRewardAd(activity: ComponentActivity, onReward: () -> Unit, onFailure: (Int) -> Unit) {
        activity.lifecycleScope.launch {
            LocalRewardLoadBlock(
                LocalRewardLoader(),
                activity,
                RewardSlot(activity),
                RewardCallback(onReward, onFailure),
                onReward,
                onFailure
            )()
        }
    }

    /**
     * Fills the container with a feed ad: a house ad when the ad server's loop config gives one,
     * else a network ad. onShown runs when it shows, onClosed when it failed or the user closed it.
     */
    fun loadFeedAd(
        activity: ComponentActivity,
        container: ViewGroup,
        onShown: () -> Unit = EmptyAction,
        onClosed: () -> Unit = EmptyAction
    ) {
        val callbacks = AdUiCallbacks(activity, onShown, onClosed)
        activity.lifecycleScope.launch {
            val local = LocalFeedAdLoader().loadAd(activity)
            if (local is AdLoadResult.Success) {
                LocalFeedAdRenderer(container, activity).render(local.ad, callbacks)
                return@launch
            }
            val adWidth = activity.resources.displayMetrics.widthPixels
            when (val result = FeedAdLoader(adWidth).loadAd(activity)) {
                is AdLoadResult.Success -> FeedAdContainer(container, activity).render(result.ad, callbacks)
                is AdLoadResult.Error -> callbacks.onAdShowFail(result.code, result.message)
            }
        }
    }
}
