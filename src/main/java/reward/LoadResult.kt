package reward

import app.ad.loader.AdLoadListener

/**
 * The listener of the local reward video being shown: app.reward.RewardRenderer sets it before it
 * starts LocalRewardActivity, which reports through it when it cannot play (-2).
 */
object LoadResult {
    /**
     * JvmField exposes a plain static field to Java. It is null while nobody listens.
     */
    @JvmField
    var callback: AdLoadListener? = null
}
