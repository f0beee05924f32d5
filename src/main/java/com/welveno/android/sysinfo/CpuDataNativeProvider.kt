package com.welveno.android.sysinfo

import android.os.Build
import java.io.File

/**
 * The device's CPU name for the device reports: the "Hardware" (or else "model name") line of
 * /proc/cpuinfo, and Build.HARDWARE where the file gives none.
 */
object CpuDataNativeProvider {
    @JvmField
    val instance = this

    /**
     * Worked out once per process on first read, so a later change to the file is not seen.
     */
    val cpuName: String by lazy {
        val lines = try {
            File("/proc/cpuinfo").readLines()
        } catch (e: Exception) {
            // An unreadable file gives no lines, so the Build.HARDWARE fallback applies.
            emptyList()
        }
        // The first matching line wins; its value is the text after the first ':'.
        fun field(name: String) = lines.firstOrNull { it.startsWith(name) }?.substringAfter(':')?.trim()
        // An empty value counts as missing and falls to the next choice.
        field("Hardware")?.takeIf { it.isNotEmpty() } ?: field("model name")?.takeIf { it.isNotEmpty() } ?: Build.HARDWARE
    }

    @JvmStatic
    @JvmName("cpuNameValue")
    fun getCpuName(): String = cpuName
}
