package app.util

import android.content.Context

/** The idiom quiz's count of today's right answers, per user, in the preferences file of the same name. */
object IdiomRecordUtil {
    fun getCorrectNum(context: Context, userId: String): Int {
        val key = "idiom_todayCorrectNum$userId"
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0)
    }
}
