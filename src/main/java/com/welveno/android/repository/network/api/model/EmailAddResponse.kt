/*
 * Reply to adding an email, wrapping the resulting EmailItem in info.
 */
package com.welveno.android.repository.network.api.model

data class EmailAddResponse(
	val info: EmailItem
)
