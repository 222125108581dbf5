package app.util

// 常量
object AppConstants {

    object Default {
        const val DEFAULT_VALUE = 0 // 整数类型的默认值

        /**
         * Reading DEFAULT_VALUE is inlined at compile time and does not run this block.
         */
        init {
            com.haibin.calendarview.i_2.v { }
        }
    }
}
