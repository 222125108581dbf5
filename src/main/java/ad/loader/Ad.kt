package ad.loader

/**
 * One loaded ad, whatever network or house source it came from.
 */
interface Ad {
    fun getAdId(): String

    fun destroy()

    /**
     * The key AdAutoReleaseCallbacks caches the ad under; the ad's id unless the ad says otherwise.
     */
    fun adKey(): String = getAdId()
}
