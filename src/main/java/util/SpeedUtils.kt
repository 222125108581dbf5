package util

object SpeedUtils {
    /** Bytes per second in megabits per second, two decimals. */
    fun toMbps(bytesPerSecond: Long): String = String.format("%.2f", bytesPerSecond * 8 / 1_000_000.0)
}
