/*
 * A vertical, horizontally centred LinearLayout that holds extra-info rows, together with the
 * Gson-mapped ExtraInfo record that each row is built from.
 */
package com.welveno.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class ExtraInfoLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
  }

  /**
   * The JSON keys label, value and link map to title, content and link; link may be absent and
   * then stays null.
   */
  @Keep
  data class ExtraInfo(
    @SerializedName("label")
    val title: String,

    @SerializedName("value")
    val content: String,

    @SerializedName("link")
    val link: String? = null
  )

  companion object {
    const val DEFAULT_VALUE = 0
  }

}
