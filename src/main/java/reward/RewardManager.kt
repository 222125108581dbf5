package reward

import ad.loader.AdLoadListener

/**
 * The listener of the reward video on screen: told onComplete when the video was watched through.
 */
object RewardManager {
    @JvmStatic
    var listener: AdLoadListener? = null
}
