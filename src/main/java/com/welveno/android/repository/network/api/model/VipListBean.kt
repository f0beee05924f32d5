/*
 * Describes one VIP list entry that nests a VipAssetInfoBean; amounts are kept as strings, flags
 * such as is_recommend as Int, all nullable.
 */
package com.welveno.android.repository.network.api.model

data class VipListBean(
    val amount: String? = null,
    val asset_info: VipAssetInfoBean? = null,
    val cross_amount: String? = null,
    val id: Int? = null,
    val intro: String? = null,
    val is_recommend: Int? = null,
    val pay_remain: Int? = null,
    val pay_remain_unit: String? = null,
    val pay_type: Int? = null,
    val title: String? = null
)
