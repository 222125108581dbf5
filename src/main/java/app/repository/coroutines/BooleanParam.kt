package app.repository.coroutines

/**
 * A flag as the ad server reads it: "1" or "0".
 */
internal object BooleanParam {
    fun format(value: Boolean): String = if (value) "1" else "0"
}
