/*
 * Groups shared constants; the nested Default object holds integer fallback values.
 */
package app.util

// 常量
object AppConstants {

    object Default {
        const val DEFAULT_VALUE = 0 // 整数类型的默认值
    }
}
