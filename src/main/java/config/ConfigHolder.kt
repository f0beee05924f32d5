package config

import channel.ChannelProvider

/**
 * The app's project and channel settings as one object; callers read the channel through it.
 */
interface ConfigHolder : ChannelProvider
