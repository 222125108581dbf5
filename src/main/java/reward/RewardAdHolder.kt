package reward

/**
 * The result channel of the reward video on screen: told the verification code when the video
 * closes without its reward (0 when the user left early).
 */
object RewardAdHolder {
    @JvmStatic
    var callback: ResultCallback? = null

    fun interface ResultCallback {
        fun notifyResult(code: Int)
    }
}
