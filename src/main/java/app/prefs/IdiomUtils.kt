package app.prefs

import android.content.Context
import date.DateHelper

/** The idiom quiz's counts of today's answers and right answers, per user, each in the preferences file of its key. */
object IdiomUtils {
    fun saveTodayCompleteNum(context: Context, num: Int, userId: String) {
        val key = "idiomTodayCompleteNum$userId"
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, num).apply()
    }

    /** On the first call of a day both counts start again at 0, so answering goes on after midnight. */
    fun resetOnNewDay(context: Context, userId: String) {
        val days = context.getSharedPreferences("idiomDay$userId", Context.MODE_PRIVATE)
        if (days.getString("day", "") == DateHelper.today()) return
        saveTodayCompleteNum(context, 0, userId)
        val correctKey = "idiom_todayCorrectNum$userId"
        context.getSharedPreferences(correctKey, Context.MODE_PRIVATE).edit().putInt(correctKey, 0).apply()
        days.edit().putString("day", DateHelper.today()).apply()
    }
}
