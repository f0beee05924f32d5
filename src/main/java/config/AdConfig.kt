package config

import android.content.Context
import app.launcher.LauncherView
import channel.ChannelProvider
import com.garnerex.mailmaster.databinding.DialogRewardVideoTipBinding

/**
 * The settings handed to AdSdkInitializer.init: app ids, the ad slot codes, the channel and the
 * app's identity for reports. Built by CoreSdk.createAdConfig from the assets properties.
 */
class AdConfig(
    @JvmField val context: Context,
    @JvmField val appId: String,
    @JvmField val umengAppKey: String,
    @JvmField val channelProvider: ChannelProvider,
    @JvmField val appInfo: AppInfo,
    @JvmField val adCodes: AdCodes,
    @JvmField val feedAd: SlotCode,
    @JvmField val slot: SlotCode,
    @JvmField val rewardAd: SlotCode,
    // minimum time between two hot splash ads, in ms
    @JvmField val splashAdInterval: Long,
    @JvmField val marketJumpEnabled: Boolean,
    @JvmField val tipHolder: TipHolder?,
    // base URL of the app's backend, which also takes the ad reports
    @JvmField val host: String,
) {
    // the same channel, under the name the network layer reads it by
    @JvmField
    val channelSource: ChannelProvider = channelProvider

    // each splash screen inflates its own view
    val launcherView: LauncherView
        get() = LauncherView()

    /**
     * Both values come from project.properties through CoreSdk.createAdConfig and are empty when
     * the key is missing.
     */
    class AppInfo(@JvmField val appClient: String, @JvmField val projectId: String)

    class AdCodes(@JvmField val splashCodeId: String)

    /**
     * One SlotCode each for the feed, insert and reward slots; its code is empty when the property
     * is missing.
     */
    class SlotCode(@JvmField val codeId: String)

    // holds the reward tip overlay while a reward is being claimed
    class TipHolder {
        var mDataBinding: DialogRewardVideoTipBinding? = null
    }

    /**
     * Shows the ids and slot codes but not host or umengAppKey. The channel is read through the
     * provider on each call.
     */
    override fun toString(): String =
        "AdConfig(appId=$appId, channel=${channelProvider.getChannel()}, splash=${adCodes.splashCodeId}, feed=${feedAd.codeId}, insert=${slot.codeId}, reward=${rewardAd.codeId})"
}
