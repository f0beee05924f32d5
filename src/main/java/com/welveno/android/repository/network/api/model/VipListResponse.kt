package com.welveno.android.repository.network.api.model

/**
 * 页面名称:VIP
 * 功能描述:响应体
 */
data class VipListResponse(
    val list: ArrayList<VipListBean>? = null
)
