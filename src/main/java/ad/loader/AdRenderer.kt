package ad.loader

/**
 * Shows a loaded ad and reports its show, clicks and close to the callback.
 */
interface AdRenderer {
    fun render(ad: Ad, callback: AdCallback)
}
