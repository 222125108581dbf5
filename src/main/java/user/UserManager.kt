package user

import android.content.Context
import androidx.core.content.edit
import app.dialog.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.UserBean

/**
 * The signed-in user and the token the requests carry, kept in the preferences file
 * user_info_bean_json: the user as JSON under the file's own name, the token under "token". The
 * user last read or saved is also kept in memory (cachedUser); callers read and write it under
 * several names.
 */
object UserManager {
    private const val PREFS = "user_info_bean_json"
    private const val KEY_USER = "user_info_bean_json"
    private const val KEY_TOKEN = "token"

    var cachedUser: UserBean? = null

    @get:JvmName("cachedUserBean")
    @set:JvmName("cacheUserBean")
    var userBean: UserBean?
        get() = cachedUser
        set(value) { cachedUser = value }

    var user: UserBean?
        get() = cachedUser
        set(value) { cachedUser = value }

    var userInfo: UserBean?
        get() = cachedUser
        set(value) { cachedUser = value }

    class UserBeanType : TypeToken<UserBean>()

    fun getToken(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "") ?: ""

    fun saveToken(context: Context, token: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit { putString(KEY_TOKEN, token) }
    }

    /** The user in memory, else the stored one (then kept in memory), else an empty UserBean. */
    fun getUser(context: Context): UserBean {
        cachedUser?.let { return it }
        val json = userInfoString(context)
        if (json.isEmpty()) return UserBean()
        return Gson().fromJson<UserBean>(json, UserBeanType().type).also { cachedUser = it }
    }

    fun saveUser(context: Context, user: UserBean) {
        cachedUser = user
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit { putString(KEY_USER, Gson().toJson(user)) }
    }

    /** The stored user JSON, "" when none; screens compare it to see whether the user changed. */
    fun userInfoString(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USER, "") ?: ""

    fun userKey(context: Context): String = userInfoString(context)

    fun getUserKey(context: Context): String = userInfoString(context)

    fun getLoginState(context: Context): String = getToken(context)

    fun getUserId(context: Context): String = getUser(context).id.toString()

    fun getUserInfo(context: Context): UserBean = getUser(context)

    fun getUserBean(context: Context): UserBean = getUser(context)

    fun getUserBean(): UserBean = getUser(AppContextHolder.getContext())

    fun userBean(context: Context): UserBean = getUser(context)

    fun saveUserBean(context: Context, user: UserBean) = saveUser(context, user)

    fun setUserInfo(context: Context, user: UserBean) = saveUser(context, user)
}

fun Context.getUserInfo(): UserBean = UserManager.getUserInfo(this)
