package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

/**
 * A local splash ad from the backend: three images, where a click jumps to, and whether shaking
 * the phone (past trigger and angle) counts as a click.
 */
@Keep
data class SplashBean(
    val img1_url: String?,
    val img2_url: String?,
    val img3_url: String?,
    val jump_type: String?,
    val jump_url: String?,
    val isShakeEnabled: Boolean,
    val trigger: Int,
    val angle: Int,
)
