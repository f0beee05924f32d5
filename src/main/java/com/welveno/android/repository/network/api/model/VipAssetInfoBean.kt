/*
 * Pairs a nullable expiry string with an Int-typed is_ever_vip value.
 */
package com.welveno.android.repository.network.api.model

data class VipAssetInfoBean(
    val expire_time: String? = null,
    val is_ever_vip: Int? = null
)
