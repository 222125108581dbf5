package picker

/** Told the date a date picker was set to; month counts from 1 (January). */
interface OnDateSetListener {
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
}
