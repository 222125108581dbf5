package ad.loader

/**
 * The answer to the privacy dialog: setCallback runs when the user agrees, release when they decline.
 */
interface AdCallbackRegistry {
    fun setCallback(afterCall: () -> Unit)

    fun release()
}
