package splashad

/**
 * The answer of the privacy dialog the splash screen shows before its ad.
 */
fun interface SplashAdCallback {
    fun onPrivacyResult(agreed: Boolean)
}
