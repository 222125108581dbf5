package ad.loader

/**
 * The callback of a reward ad: besides the show events it hears the reward (onComplete) and the
 * verification code (onError).
 */
interface AdLoadListener : AdCallback {
    fun onError(code: Int)

    fun onComplete()
}
