/*
 * Formats the current time as a date string with one fixed pattern and the default locale, caching
 * one SimpleDateFormat per thread.
 */
package app.dialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    /**
     * Per-thread, because SimpleDateFormat keeps mutable state between calls.
     */
    val dateFormatCache = ThreadLocal<SimpleDateFormat>()

    object DateTextFormatter {
        fun formatCurrentDate(): String {
            val currentTimeMillis = System.currentTimeMillis()
            val threadLocal = dateFormatCache
            var dateFormat = threadLocal.get()
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("公历yyyy年MM月dd日", Locale.getDefault())
                threadLocal.set(dateFormat)
            } else {
                // Reapplies the pattern in case the shared cached instance was changed elsewhere.
                dateFormat.applyPattern("公历yyyy年MM月dd日")
            }
            val formatDate = dateFormat.format(Date(currentTimeMillis))
            return formatDate
        }
    }
}
