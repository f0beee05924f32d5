package app.reward

import app.listener.RewardAdListener

/**
 * The close listener of the local reward video being shown, set by RewardRenderer and read by
 * LocalRewardClickListener once the countdown is over.
 */
object RewardAdHolder {
    /**
     * A single slot: showing another local video replaces the previous listener.
     */
    @JvmField
    var listener: RewardAdListener? = null
}
