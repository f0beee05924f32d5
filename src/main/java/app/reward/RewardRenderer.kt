package app.reward

import android.app.Activity
import android.content.Intent
import app.ad.loader.AdItem
import app.ad.loader.AdLoadCallback
import app.ad.loader.AdLoadListener
import app.ad.loader.AdLoadRequester
import app.listener.RewardAdListener
import com.welveno.android.ad.activity.LocalRewardActivity
import reward.LoadResult

/**
 * Shows a local reward video (black mode): hands the listener over through LoadResult and
 * RewardAdHolder and starts LocalRewardActivity with the video's settings as extras. Closing it
 * after the countdown earns the reward (onCancelled, as the SDK's reward listener reports it).
 */
class RewardRenderer(private val activity: Activity) : AdLoadRequester {
    override fun load(ad: AdItem, adLoadCallback: AdLoadCallback) {
        // Only local reward ads and AdLoadListener callbacks are accepted; any other type makes
        // these casts throw.
        val rewardAd = ad as LocalRewardAd
        val listener = adLoadCallback as AdLoadListener
        // Both holders are set before the activity starts, so they are in place by the time it
        // runs.
        LoadResult.callback = listener
        RewardAdHolder.listener = RewardAdListener { listener.onCancelled() }
        val bean = rewardAd.adBean
        val intent = Intent(activity, LocalRewardActivity::class.java)
            .putExtra("videoUrl", bean.videoUrl)
            .putExtra("loop_player", bean.loopPlayer)
            .putExtra("is_mute", bean.isMute)
            .putExtra("countdown_time", bean.countdownTime)
            .putExtra("jumpType", bean.jumpType)
            .putExtra("jumpUrl", bean.jumpUrl)
            .putExtra("imageUrl", bean.imageUrl)
        activity.startActivity(intent)
        // onAdReady follows startActivity at once, without waiting for the video to play.
        listener.onAdReady(rewardAd, 0, 0)
    }
}
