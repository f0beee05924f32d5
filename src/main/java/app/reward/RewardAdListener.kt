/*
 * Reacts to a rewarded video's lifecycle for RewardAdLoader: on show it reports eCPM, overlays a
 * tip view on the current activity and tells the callback the ad is ready; on close it removes
 * that tip and reports the outcome. rewardFlag comes from the loader and is set by
 * onRewardArrived, which decides the close result. Codes passed to onResult are 0 for a close
 * without reward and -2 for a video error.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.garnerex.mailmaster.R
import com.garnerex.mailmaster.databinding.DialogRewardVideoTipBinding
import app.ad.loader.AdLoadListener
import app.ad.loader.AdLoader
import app.ad.loader.AdSdkInitializer
import ad.log.Logger
import ad.report.AdEventData
import ad.report.AdPosition
import ad.report.AdEventReporter as AdReporter
import kotlin.jvm.internal.Ref

class RewardAdListener(
	private val rewardAd: TTRewardVideoAd,
	private val loader: RewardAdLoader,
	private val callback: AdLoadListener,
	private val rewardInfo: RewardAd,
	private val rewardFlag: Ref.BooleanRef
) : TTRewardVideoAd.RewardAdInteractionListener {
	override fun onAdClose() {
		Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified ${rewardFlag.element}")
		// Remove the tip overlay added in onAdShow
		(AdSdkInitializer.splashAdManager.activityRef.get())?.also {
			// The tip was added to this same android.R.id.content frame, so it is looked up by id
			// there.
			val content = it.window.decorView.findViewById<FrameLayout>(android.R.id.content)
			content.findViewById<View>(R.id.alert_layout_id)?.let { llLoadingContent ->
				content.removeView(llLoadingContent)
			}
		}
		// Order matters: onRewardArrived must have run before close for the reward branch to be
		// taken.
		if (rewardFlag.element) callback.onCancelled()
		else callback.onResult(0)
	}

	override fun onAdShow() {
		Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
		// Reporting happens only when the mediation manager and its shown eCPM exist; a null
		// sdkName is reported as an empty string.
		rewardAd.mediationManager?.showEcpm?.also {
			val ecpm = AdReporter.ecpmToInt(it.ecpm)
			AdReporter.reportEcpm(it.sdkName ?: "", AdPosition.RewardVideo, ecpm)
			AdReporter.report(rewardInfo.slotId, AdEventData.AdShowed, it.sdkName ?: "", AdPosition.RewardVideo, ecpm)
		}

		// Overlay a tip on the activity's content while the reward is being claimed
		(AdSdkInitializer.splashAdManager.activityRef.get())?.also {
			AdSdkInitializer.adConfig.tipHolder?.also { tipHolder ->
				val view = LayoutInflater.from(loader.activity).inflate(R.layout.dialog_reward_video_tip, null, false).apply {
					// This id is what onAdClose searches for when removing the overlay.
					id = R.id.alert_layout_id
				}
				tipHolder.mDataBinding = DialogRewardVideoTipBinding.bind(view).apply {
					this.tipText.text = "奖励申请中(${AdConfigCache.businessId})...请勿退出"
				}
				(it.window.decorView.findViewById<FrameLayout>(android.R.id.content)).addView(view)
			}
		}
		// Called even when no activity or tipHolder was available for the overlay.
		callback.onAdReady(rewardInfo, 0, 0)
	}

	override fun onAdVideoBarClick() {}

	override fun onRewardArrived(isArrived: Boolean, rewardType: Int, extras: Bundle?) {
		Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isArrived")
		rewardFlag.element = true
	}

	override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

	override fun onSkippedVideo() {
		Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
	}

	override fun onVideoComplete() {
		Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
	}

	override fun onVideoError() {
		Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
		AdLoader.showMessage(loader.activity, "广告加载失败，请重试~")
		callback.onResult(-2)
	}

}
