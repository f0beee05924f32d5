/*
 * Holds a user's membership and coin state; every field defaults to null, and is_vip is a Boolean
 * while the other flags are Int codes.
 */
package com.welveno.android.repository.network.api.model

data class UserAssetInfoResponse(
    val created_time : String? = null,
    // 会员到期时间
    val expire_time : String? = null,
    val id : Int? = null,
    // 0 | 1 -- 是否是试用过会员，试用过会员则无法再次试用
    val is_ever_vip : Int? = null,
    // 1 未赠送，2 赠送过
    val is_give : Int? = null,
    // 是否是会员
    val is_vip : Boolean? = null,
    // 套餐时长
    val play_time : String? = null,
    // 邮币数量
    val score_count : Int? = null,
    val updated_time : String? = null,
    // 可用服务次数
    val usable_count : Int? = null,
)
