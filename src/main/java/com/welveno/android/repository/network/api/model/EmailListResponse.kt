package com.welveno.android.repository.network.api.model

/**
 * 我的邮箱列表结果
 *
 */
data class EmailListResponse(
    val list: ArrayList<EmailItem>,
    val total: Int
)
