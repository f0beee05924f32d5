/*
 * Wraps one nullable isBlack string and, unlike AdConfigBean, has no save step.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

@Keep
data class BlackBean(val isBlack: String?)
