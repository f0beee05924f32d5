/*
 * Pairs an integer pay_remain with its unit string, both defaulting to null.
 */
package com.welveno.android.repository.network.api.model

data class ProductInfo(
    val pay_remain : Int? = null,
    val pay_remain_unit : String? = null
)
