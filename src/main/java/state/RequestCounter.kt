package state

/**
 * Paces the interstitial ads shown after dialogs close (DialogHelper.showTimedAd). count is the
 * number of interstitials shown since the start of the day (screens reset it on a new day),
 * lastTime the elapsedRealtime of the last one (-1 before the first), and delays the minimum gap
 * in seconds before the next one, by count; past the end the last gap holds.
 */
object RequestCounter {
    var count = 0
    var lastTime = -1L
    val index: Int get() = count
    val delays = listOf(30, 60, 90)
}
