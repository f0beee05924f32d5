/*
 * Reply to editing an email, wrapping the updated EmailItem in info.
 */
package com.welveno.android.repository.network.api.model

data class EmailEditResponse(
	val info: EmailItem
)
