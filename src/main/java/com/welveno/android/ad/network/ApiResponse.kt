package com.welveno.android.ad.network

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    // codes 0 and 200 both count as success
    val isSuccessful: Boolean
        get() = code == 0 || code == 200
}
