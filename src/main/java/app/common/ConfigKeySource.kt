package app.common

/**
 * The ad slot keys the ad SDK loads each kind of ad under.
 */
interface ConfigKeySource {
    fun getRewardKey(): String

    fun getSplashKey(): String

    fun getBannerKey(): String

    fun getInterstitialKey(): String

    fun getVideoKey(): String

    fun getFeedKey(): String
}
