package app.ui.handlers

import com.jallenia.walke.ui.activity.DataCountActivity
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import functions.Transformer
import picker.OnDateSetListener

// 同一个类既作数据统计页的日期选择回调, 也作 MP4 轨道修改函数
class DatePickerListener(
    val baseActivityBinder: Any
) : OnDateSetListener, Transformer<Any?, Any?> {
    /**
     * Keeps the date text, selectedDate and calendar in step with the picked date.
     */
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val activity = baseActivityBinder as DataCountActivity
        val binding = activity.binding
        val dateText = androidx.constraintlayout.core.b_2.c(
            androidx.constraintlayout.core.parser.a_2.b(year, month, "\u516c\u5386", "\u5e74", "\u6708"),
            "\u65e5",
            dayOfMonth
        )
        binding.tvDate.setText(dateText)
        val dateTimeModel = activity.selectedDate
        dateTimeModel.day = dayOfMonth
        dateTimeModel.month = month
        dateTimeModel.year = year
        val calendar = activity.calendar
        // Calendar.set treats month as zero-based (0 = January) and leaves the time of day
        // untouched, so selectedTime keeps the calendar's earlier hours and minutes.
        calendar.set(year, month, dayOfMonth)
        activity.selectedTime = calendar.time.time
    }

    /**
     * Any argument other than a Track throws ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        return (baseActivityBinder as FragmentedMp4Extractor).modifyTrack(
            t as Track
        )
    }
}
