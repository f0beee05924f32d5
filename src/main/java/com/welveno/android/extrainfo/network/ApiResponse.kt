/*
 * Generic Gson envelope with a status code, a message and a typed payload.
 */
package com.welveno.android.extrainfo.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse<T>(
  @SerializedName("code")
  val code: Int,

  @SerializedName("msg")
  val msg: String,

  @SerializedName("data")
  val data: T
) {

  /**
   * Both 200 and 0 count as success; any other code fails.
   */
  fun isSuccessful(): Boolean {
    return (code == 200 || code == 0)
  }

}
