/*
 * Gson model for the extra-info reply; its list key holds the entries ExtraInfoLoader renders.
 */
package com.welveno.android.extrainfo.api

import androidx.annotation.Keep
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.google.gson.annotations.SerializedName

@Keep
data class ExtraInfoResponse(
  @SerializedName("list")
  val list: List<ExtraInfoLayout.ExtraInfo>
)
