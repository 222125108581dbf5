package rom

import android.os.Build

/** Tells which vendor system (EMUI, MIUI, OPPO, VIVO) the device runs, by its manufacturer. */
object RomUtils {
    fun check(rom: String): Boolean = name() == rom

    private fun name(): String = when (Build.MANUFACTURER.lowercase()) {
        "huawei", "honor" -> "EMUI"
        "xiaomi", "redmi" -> "MIUI"
        else -> Build.MANUFACTURER.uppercase()
    }
}
