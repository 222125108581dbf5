package app.common

/**
 * The app as the ad SDK names it: its project key, its client key and its display name.
 */
interface AppInfoSource {
    fun getPrimaryKey(): String

    fun getSecondaryKey(): String

    fun getAppName(): String
}
