/*
 * Holds one interstitial ad parsed by Gson with its own JSON keys, for example down_url for
 * bottomUrl. It is also Parcelable: writeToParcel writes the fourteen strings in constructor
 * order, and the Parcel constructor reads them back in that same order. isVideo and getLayoutRes
 * decide how the ad is shown.
 */
package com.welveno.android.ad.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.google.gson.annotations.SerializedName
import com.welveno.android.ad.R
import creator.InsertBeanCreator

@Keep data class InsertBean(
    @SerializedName("video_url") var videoUrl: String?,

    @SerializedName("jump_type") var jumpType: String?,

    @SerializedName("jump_url") var jumpUrl: String?,

    @SerializedName("top_url")  var topUrl: String?,
    @SerializedName("down_url")  var bottomUrl: String?,

    var title: String?,
    var intro: String?,

    @SerializedName("template_id")  var templateId : String?,
    @SerializedName("logo_url") var logoUrl: String?,

    @SerializedName("button_text") var buttonText: String?,
    @SerializedName("button_text_color") var buttonTextColor: String?,
    @SerializedName("button_color")  var buttonColor: String?,
    @SerializedName("button_border_color") var buttonBorderColor: String?,
    @SerializedName("ad_network") var adPlatform: String?,
) : Parcelable {

    // Fields are read in the same order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    // Unknown or missing template ids fall back to the half-screen layout.
    @LayoutRes
    fun getLayoutRes(): Int {
        // Ids 8 to 11 are separate from the feed template ids, so a feed id such as "1" falls back
        // here.
        return when (templateId) {
            "8" -> R.layout.adbw_insert_half
            "9" -> R.layout.adbw_insert_full
            "10" -> R.layout.adbw_insert_sign
            "11" -> R.layout.adbw_insert_sign_success
            else -> R.layout.adbw_insert_half
        }
    }

    /**
     * Both null and "" give false, so an ad with no video URL counts as static.
     */
    val isVideo: Boolean get() = !videoUrl.isNullOrEmpty()

    /**
     * A new property needs a write here and a read at the same position in the Parcel constructor;
     * otherwise every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeString(topUrl)
        parcel.writeString(bottomUrl)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(templateId)
        parcel.writeString(logoUrl)
        parcel.writeString(buttonText)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonBorderColor)
        parcel.writeString(adPlatform)
    }

    /**
     * Zero marks the contents as holding no file descriptors, which is true of plain strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = InsertBeanCreator()
        const val ADN_CSJ = "1"
        const val ADN_GDT = "3"
        const val ADN_BAIDU = "5"
        const val ADN_KS = "7"
    }
}
