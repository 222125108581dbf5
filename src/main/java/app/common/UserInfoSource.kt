package app.common

/**
 * The signed-in user as the ad SDK sees it: the token its requests carry.
 */
interface UserInfoSource {
    fun getToken(): String
}
