/*
 * Wraps an optional payment string, which defaults to null when absent.
 */
package com.welveno.android.repository.network.api.model

data class PayData(
    val applyPayStr: String? = null
)
