/*
 * Reply to deleting an email; info carries a bare integer.
 */
package com.welveno.android.repository.network.api.model

data class EmailDelResponse(
	val info: Int
)
