package com.jallenia.walke.ui.activity

import android.app.DatePickerDialog
import app.ui.handlers.DatePickerListener
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityDataCountBinding
import java.util.Calendar

/**
 * Shows a date as "公历Y年M月D日": today at first, then the date picked in the picker that a tap on
 * the date opens. The picked date is kept as selectedDate, calendar and selectedTime.
 */
class DataCountActivity : BaseActivity<BaseViewModel<*>, ActivityDataCountBinding>() {

    /** A picked date; month counts from 1. */
    class SelectedDate(var year: Int = 0, var month: Int = 0, var day: Int = 0)

    val selectedDate = SelectedDate()
    val calendar: Calendar = Calendar.getInstance()
    var selectedTime = 0L

    override fun getLayoutId(): Int = R.layout.activity_data_count

    override fun initView() {
        val listener = DatePickerListener(this)
        listener.onDateSet(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        binding.tvDate.setOnClickListener {
            DatePickerDialog(
                this,
                { _, year, month, day -> listener.onDateSet(year, month + 1, day) },
                selectedDate.year, selectedDate.month - 1, selectedDate.day
            ).show()
        }
    }

    override fun initDataObserver() {
    }
}
