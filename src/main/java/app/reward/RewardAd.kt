package app.reward

import app.ad.loader.AdItem
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * A loaded GroMore reward video and the slot id its reports carry; the slot id is also its key.
 */
class RewardAd(val ad: TTRewardVideoAd, val slotId: String) : AdItem {
    override fun getAdKey(): String = slotId

    /**
     * Nothing is released here; the video object is left as it is.
     */
    override fun destroy() = Unit
}
