package channel

/**
 * The app's distribution channel: getChannel() is the channel the ad SDKs and reports use,
 * getRealChannel() the one the package was actually built for.
 */
interface ChannelProvider {
    /**
     * The two may differ, so neither can stand in for the other.
     */
    fun getChannel(): String

    fun getRealChannel(): String
}
