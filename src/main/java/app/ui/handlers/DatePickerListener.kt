package app.ui.handlers

import com.jallenia.walke.ui.activity.DataCountActivity
import picker.OnDateSetListener

// 数据统计页的日期选择回调
class DatePickerListener(
    val baseActivityBinder: Any
) : OnDateSetListener {
    /**
     * Keeps the date text, selectedDate and calendar in step with the picked date.
     */
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val activity = baseActivityBinder as DataCountActivity
        val binding = activity.binding
        val dateText = "\u516c\u5386" + year + "\u5e74" + month + "\u6708" + dayOfMonth + "\u65e5"
        binding.tvDate.setText(dateText)
        val dateTimeModel = activity.selectedDate
        dateTimeModel.day = dayOfMonth
        dateTimeModel.month = month
        dateTimeModel.year = year
        val calendar = activity.calendar
        // Calendar.set counts months from 0 (0 = January) and leaves the time of day untouched,
        // so selectedTime keeps the calendar's earlier hours and minutes.
        calendar.set(year, month - 1, dayOfMonth)
        activity.selectedTime = calendar.time.time
    }
}
