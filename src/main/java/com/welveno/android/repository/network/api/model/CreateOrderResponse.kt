/*
 * Order details returned when an order is created; every field is nullable and defaults to null,
 * so the object can be built with any subset of them.
 */
package com.welveno.android.repository.network.api.model

data class CreateOrderResponse(
	val amount: String? = null,
	val app_client: String? = null,
	val channel: String? = null,
	val created_time: String? = null,
	val customer_id: Int? = null,
	val id: Int? = null,
	val order_no: String? = null,
	val pay_amount: String? = null,
	val pay_type: String? = null,
	val product_id: String? = null,
	val product_info: ProductInfo? = null,
	val product_title: String? = null,
	val updated_time: String? = null,
	val version: String? = null
)
