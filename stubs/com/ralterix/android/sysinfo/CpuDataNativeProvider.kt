/*
 * Stand-in for the maker's system-info library (com.ralterix.android.sysinfo), which is not
 * published: only the member the app calls.
 */
package com.ralterix.android.sysinfo

import android.os.Build
import java.io.File

object CpuDataNativeProvider {
    /** The CPU's name from /proc/cpuinfo ("Hardware" or "model name"), else the board's. */
    fun getCpuName(): String {
        val lines = runCatching { File("/proc/cpuinfo").readLines() }.getOrDefault(emptyList())
        val line = lines.firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
        return line?.substringAfter(':')?.trim()?.takeIf { it.isNotEmpty() } ?: Build.HARDWARE
    }
}
