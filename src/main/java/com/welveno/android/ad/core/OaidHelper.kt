package com.welveno.android.ad.core

import android.content.Context
import app.ad.loader.AdMarker
import app.oaid.OaidReflector

/**
 * Looks up the device's oaid and tells the listener once, "" when the device gives none. The
 * vendor id provider the app can read here is the system one found by OaidReflector
 * (com.android.id.impl.IdProviderImpl); appId names the app to it.
 */
class OaidHelper(private val listener: AdMarker) {
    @Suppress("UNUSED_PARAMETER")
    fun getDeviceIds(context: Context, appId: String) {
        val oaid = try {
            // With no provider method, ?. skips the call and gives null. A failing call or a
            // non-String result is caught and also gives null.
            OaidReflector.getOaidMethod?.invoke(OaidReflector.idProviderInstance, context) as String?
        } catch (e: Exception) {
            null
        }
        // The listener is called exactly once, with "" whenever no oaid was read.
        listener.onOaidReceived(oaid ?: "")
    }
}
