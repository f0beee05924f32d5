package app.reward

import app.ad.loader.AdItem
import com.welveno.android.ad.repository.model.VideoBean

/**
 * A local reward video (black mode), as local.LocalRewardLoader loads it; like every local ad it has
 * the empty key.
 */
class LocalRewardAd(@JvmField val adBean: VideoBean) : AdItem {
    /**
     * Every local ad returns the same key, so the key cannot tell local ads apart.
     */
    override fun getAdKey(): String = ""

    /**
     * Nothing to release: it holds only the video settings.
     */
    override fun destroy() = Unit
}
