package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A local reward video (ReportApi.query): what app.reward.RewardRenderer hands LocalRewardActivity
 * as its extras (videoUrl, loop_player, is_mute, countdown_time, jumpType, jumpUrl, imageUrl).
 * Every field has a default, so Gson builds it through the no-argument constructor and a setting
 * the answer leaves out keeps its default (the activity's own: loop on, sound on, 10 s).
 */
@Keep data class VideoBean(
    @SerializedName("video_url") var videoUrl: String? = null,
    @SerializedName("loop_player") var loopPlayer: Boolean = true,
    @SerializedName("is_mute") var isMute: Boolean = false,
    @SerializedName("countdown_time") var countdownTime: Int = 10,
    @SerializedName("jump_type") var jumpType: String? = null,
    @SerializedName("jump_url") var jumpUrl: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
)
