/*
 * Generic envelope of code, message and payload; codes 200 and 0 count as success.
 */
package com.welveno.android.repository.network.api

data class ApiResponse<T>(
	val code: Int,
	val msg: String,
	val data: T
) {

	fun isSuccessful(): Boolean {
		return (code == 200 || code == 0)
	}

}
