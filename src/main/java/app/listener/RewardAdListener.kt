package app.listener

/**
 * What LocalRewardActivity tells the reward's caller when it is closed after the countdown: the
 * reward is earned.
 */
fun interface RewardAdListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onAdClose()
}
