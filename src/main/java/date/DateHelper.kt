package date

import app.dialog.AppContextHolder
import app.step.StepDataManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's dates: "today" as yyyy-MM-dd (the form stored under "sign:lastDate" and compared by
 * every screen's new-day check), and the step chart's day labels as MM-dd.
 */
object DateHelper {
    private const val DAY_PATTERN = "yyyy-MM-dd"
    private const val LABEL_PATTERN = "MM-dd"

    val dateFormatter = DateFormatter

    fun today(): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(Date())

    fun currentDate(): String = today()

    fun getCurrentDate(): String = today()

    fun getTodayDate(): String = today()

    /** The last seven days, oldest first, ending with today, as MM-dd labels. */
    fun recentDates(): List<String> {
        val format = SimpleDateFormat(LABEL_PATTERN, Locale.US)
        return (6 downTo 0).map { back ->
            format.format(Calendar.getInstance().apply { add(Calendar.DATE, -back) }.time)
        }
    }

    fun getWeekEN(): List<String> = recentDates()

    /** Seconds since midnight, local time. */
    fun currentDaySeconds(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)
    }

    object DateFormatter {
        fun getToday(): String = today()

        fun currentDate(): String = today()

        fun format(): String = today()

        /** Today's step count. */
        fun getStepCount(): Int = StepDataManager.getTodaySteps(AppContextHolder.get())
    }
}
