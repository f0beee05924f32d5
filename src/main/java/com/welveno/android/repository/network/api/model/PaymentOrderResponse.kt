package com.welveno.android.repository.network.api.model

/**
 * 创建支付订单响应
 *
 */
data class PaymentOrderResponse(
    val appid : String? = null,
    val noncestr : String? = null,
    val `package` : String? = null,
    val partnerid : String? = null,
    val prepayid : String? = null,
    val sign : String? = null,
    val timestamp : Long? = null,
    val payData: PayData? = null,
    val payId: Int? = null
)
