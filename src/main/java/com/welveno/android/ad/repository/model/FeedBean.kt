/*
 * Holds one feed ad as Gson parses it: a flat set of nullable strings for image and link URLs,
 * texts and button colours. Its only logic maps the template id to the layout resource that
 * renders it, and @Keep stops shrinking from renaming the fields that reflection-based parsing
 * looks up.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.google.gson.annotations.SerializedName
import com.welveno.android.ad.R

@Keep data class FeedBean constructor(
    var url: String?,

    var jumpType: String?,

    var jumpUrl: String?,

    var topUrl: String?,
    var bottomUrl: String?,

    var title: String?,
    var intro: String?,

    @SerializedName("template_id") var templateId : String?,
    @SerializedName("logo_url") var logoUrl: String?,

    @SerializedName("button_text") var buttonText: String?,
    @SerializedName("button_text_color") var buttonTextColor: String?,
    @SerializedName("button_color") var buttonColor: String?,
    @SerializedName("button_border_color") var buttonBorderColor: String?,
    @SerializedName("ad_network") var adPlatform: String?,
) {

    // Unknown or missing template ids fall back to the plain banner layout.
    @LayoutRes
    fun getLayoutRes(): Int {
        // Matching is exact string equality, so "01" or " 1" also reach the fallback.
        return when (templateId) {
            "1" -> R.layout.adbw_feed_banner
            "2" -> R.layout.adbw_feed_big_banner
            "3" -> R.layout.adbw_feed_group_banner
            "4" -> R.layout.adbw_feed_insertscreen_half
            "5" -> R.layout.adbw_feed_insertscreen_full
            "6" -> R.layout.adbw_feed_banner_vertical
            "7" -> R.layout.adbw_feed_banner_horizontal
            else -> R.layout.adbw_feed_banner
        }
    }

    /**
     * These codes are the same values InsertBean declares.
     */
    companion object {
        const val ADN_CSJ = "1"
        const val ADN_GDT = "3"
        const val ADN_BAIDU = "5"
        const val ADN_KS = "7"
    }
}
