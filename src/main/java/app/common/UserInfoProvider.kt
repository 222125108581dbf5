package app.common

import android.content.Context
import user.UserManager

/**
 * The signed-in user's token for the ad SDK, as UserManager keeps it.
 */
class UserInfoProvider(private val context: Context) : UserInfoSource {
    override fun getToken(): String = UserManager.getToken(context)
}
