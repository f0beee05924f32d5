package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A local reward video (ReportApi.query): what app.reward.RewardRenderer hands LocalRewardActivity
 * as its extras (videoUrl, loop_player, is_mute, countdown_time, jumpType, jumpUrl, imageUrl).
 */
@Keep data class VideoBean(
    @SerializedName("video_url") var videoUrl: String?,
    @SerializedName("loop_player") var loopPlayer: Boolean = true,
    @SerializedName("is_mute") var isMute: Boolean = false,
    @SerializedName("countdown_time") var countdownTime: Int = 10,
    @SerializedName("jump_type") var jumpType: String?,
    @SerializedName("jump_url") var jumpUrl: String?,
    @SerializedName("image_url") var imageUrl: String?,
)
