/*
 * Shows a loaded rewarded video when its mediation manager is ready, wiring a RewardAdListener
 * first; otherwise it reports -1.
 */
package app.reward

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ad.loader.AdItem
import app.ad.loader.AdLoadCallback
import app.ad.loader.AdLoadListener
import app.ad.loader.AdLoadRequester
import app.ad.loader.AdLoader
import ad.log.Logger
import kotlin.jvm.internal.Ref

class RewardAdLoader(activity: FragmentActivity) : AdLoadRequester {
	val activity: Activity = activity

	override fun load(adItem: AdItem, renderCallback: AdLoadCallback) {
		// Both casts throw if load is called with another AdItem or callback type.
		val rewardAd = adItem as RewardAd
		val adCallback =  renderCallback as AdLoadListener
		// New per load, so a reward from an earlier show never carries over.
		val rewardFlag = Ref.BooleanRef()
		val ad = rewardAd.ad
		if (ad.mediationManager.isReady) {
			ad.setRewardAdInteractionListener(RewardAdListener(ad, this, adCallback, rewardAd, rewardFlag))
			ad.showRewardVideoAd(activity)
		}
		else {
			AdLoader.showMessage(activity, "广告加载失败，请重试~")
			Logger.log("CJAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
			adCallback.onResult(-1)
		}
	}

}
