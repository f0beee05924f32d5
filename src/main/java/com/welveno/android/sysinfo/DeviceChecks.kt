/*
 * Each check reads its fact from the platform anew on every call, with no caching or shared state,
 * so they can be called in any order; toFlag turns the Boolean answers into the strings the
 * reports carry.
 */
package com.welveno.android.sysinfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/**
 * The device facts the device reports send: charging state, root, adb, SIM card, VPN and proxy.
 */
object DeviceChecks {
    class ChargingInfo(val isCharging: Boolean, val chargingType: Int)

    /**
     * From the last battery broadcast; chargingType is its EXTRA_PLUGGED value (-1 when unknown).
     */
    fun chargingInfo(context: Context): ChargingInfo {
        /**
         * Passing a null receiver with this sticky action only returns the last battery broadcast
         * and registers nothing; when there is no such broadcast, the result is not charging with
         * type -1.
         */
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return ChargingInfo(false, -1)
        val state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        /**
         * A full battery counts as charging too: status FULL with EXTRA_PLUGGED 2 (USB) gives
         * (true, 2).
         */
        return ChargingInfo(
            state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL,
            status.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1),
        )
    }

    /**
     * True on a test-keys build or when any listed su binary exists; a null Build.TAGS counts as
     * no test keys.
     */
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su")
                .any { File(it).exists() }

    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    fun hasSimCard(context: Context): Boolean {
        // No telephony service, or any SIM state but READY, gives false.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simState == TelephonyManager.SIM_STATE_READY
    }

    fun hasVpn(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        // Only the active network counts; with no active network, capabilities is null and the
        // answer is false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    @Suppress("UNUSED_PARAMETER")
    fun hasProxy(context: Context): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    // "1" for true, "0" for false, as the backend takes flags
    fun toFlag(value: Boolean): String = if (value) "1" else "0"
}
