package app.step

import android.content.Context
import com.jallenia.base.data.bean.StepDataBean
import date.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The step store StepService feeds: the steps counted on each day, and how many of today's steps
 * were already exchanged for gold (uploaded). Kept in SharedPreferences "step_data", keyed by day.
 */
object StepDataManager {
    private const val PREFS = "step_data"
    private const val STEPS = "steps_"
    private const val UPLOADED = "uploaded_"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Today's counted steps. */
    fun getSteps(context: Context): Int = prefs(context).getInt(STEPS + DateHelper.today(), 0)

    fun setSteps(context: Context, steps: Int) {
        prefs(context).edit().putInt(STEPS + DateHelper.today(), steps).apply()
    }


    fun getTodaySteps(context: Context): Int = getSteps(context)

    fun todaySteps(context: Context): Int = getSteps(context)

    fun getStepCount(context: Context): Int = getSteps(context)

    fun getRealTimeStepData(context: Context): Int = getSteps(context)

    fun getStepData(context: Context): Int = getSteps(context)

    fun getTotalSteps(context: Context): Int = getSteps(context)

    fun getTotalStepCount(context: Context): Int = getSteps(context)

    /** The counted days of the last seven, oldest first, each labelled MM-dd like the step charts' days. */
    fun getStepDataList(context: Context): List<StepDataBean> = (6 downTo 0).mapNotNull { back ->
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -back) }.time
        val key = STEPS + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day)
        if (prefs(context).contains(key)) {
            StepDataBean(SimpleDateFormat("MM-dd", Locale.US).format(day), prefs(context).getInt(key, 0))
        } else {
            null
        }
    }

    fun getYesterdaySteps(context: Context): Int {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
        return prefs(context).getInt(STEPS + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday), 0)
    }

    /** Today's steps already exchanged for gold (the server's stepNumber after a login). */
    fun getUploadedSteps(context: Context): Int = prefs(context).getInt(UPLOADED + DateHelper.today(), 0)

    fun getStepOffset(context: Context): Int = getUploadedSteps(context)

    fun saveSteps(context: Context, steps: Int) = saveStepNumber(context, steps)

    fun saveStepNumber(context: Context, stepNumber: Int) {
        prefs(context).edit().putInt(UPLOADED + DateHelper.today(), stepNumber).apply()
    }
}
