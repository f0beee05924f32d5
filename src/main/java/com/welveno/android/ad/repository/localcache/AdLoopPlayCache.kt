/*
 * Decides, per ad type, whether the next load may go ahead by stepping through a stored pattern
 * string. Each call takes the next value of that type's in-memory AtomicInteger and checks the
 * character at that position modulo the pattern length, where '1' means yes. An empty pattern
 * allows every call. The counters start at 0 in each process and are never reset, while the four
 * patterns come from delegates keyed by AdPayload constants. All four check methods share this
 * shape.
 */
package com.welveno.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import ad.log.Logger
import cachestore.CacheProvider
import app.config2.CacheStore

@Keep
object AdLoopPlayCache {

    internal val cache: CacheStore by lazy(AdPayload.LOOP_PLAY_CACHE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    // 穿山甲激励广告循环播放顺序：1为请求广告
    var videoLoopPlay by CacheProvider.strings(AdPayload.VIDEO_LOOP_PLAY)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    // 信息流广告循环播放顺序：1为请求广告
    var feedLoopPlay by CacheProvider.strings(AdPayload.FEED_LOOP_PLAY)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    // 开屏广告循环播放顺序：1为请求广告
    var splashLoopPlay by CacheProvider.strings(AdPayload.SPLASH_LOOP_PLAY)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    // 插屏广告循环播放顺序：1为请求广告
    var insertLoopPlay by CacheProvider.strings(AdPayload.INSERT_LOOP_PLAY)
    /**
     * Atomic getAndIncrement gives concurrent callers distinct positions, so no slot of a pattern
     * is consumed twice.
     */
    private val feedLoadCount = AtomicInteger(0)
    private val rewardLoadCount = AtomicInteger(0)
    private val splashLoadCount = AtomicInteger(0)
    private val insertLoadCount = AtomicInteger(0)

    private fun getAndIncrementFeedLoadCount(): Int {
        return feedLoadCount.andIncrement
    }

    private fun getAndIncrementInsertLoadCount(): Int {
        return insertLoadCount.andIncrement
    }

    private fun getAndIncrementRewardLoadCount(): Int {
        return rewardLoadCount.andIncrement
    }

    private fun getAndIncrementSplashLoadCount(): Int {
        return splashLoadCount.andIncrement
    }

    fun canLoadLocalFeed(): Boolean {
        if (feedLoopPlay.isEmpty()) return true
        // With feedLoopPlay "1001", calls 0 to 5 hit indexes 0,1,2,3,0,1 and return
        // true,false,false,true,true,false. max keeps the index non-negative once the counter
        // wraps past Int.MAX_VALUE. If the pattern changes length, the counter carries on against
        // the new length.
        val index = max(getAndIncrementFeedLoadCount(), 0) % feedLoopPlay.length
        Logger.log(
            "CJAdSdk.AdLoad.Feed",
            "check canLoadLocalFeed, feedLoopPlay ${feedLoopPlay} , index ${index} , value ${
                feedLoopPlay[index]
            }"
        )
        return '1' == feedLoopPlay[index]
    }

    fun canLoadLocalInsert(): Boolean {
        if (insertLoopPlay.isEmpty()) return true
        // Same stepping as the feed check, on its own insert counter.
        val index = max(getAndIncrementInsertLoadCount(), 0) % insertLoopPlay.length
        Logger.log(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalInsert, insertLoopPlay ${insertLoopPlay} , index ${index} , value ${
                insertLoopPlay[index]
            }"
        )
        return '1' == insertLoopPlay[index]
    }


    fun canLoadLocalReward(): Boolean {
        if (videoLoopPlay.isEmpty()) return true
        val index = max(getAndIncrementRewardLoadCount(), 0) % videoLoopPlay.length
        Logger.log(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalReward, videoLoopPlay ${videoLoopPlay} , index ${index} , value ${
                videoLoopPlay[index]
            }"
        )
        return '1' == videoLoopPlay[index]
    }


    fun canLoadLocalSplash(): Boolean {
        if (splashLoopPlay.isEmpty()) return true
        val index = max(getAndIncrementSplashLoadCount(), 0) % splashLoopPlay.length
        Logger.log(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalSplash, splashLoopPlay ${splashLoopPlay} , index ${index} , value ${
                splashLoopPlay[index]
            }"
        )
        return '1' == splashLoopPlay[index]
    }


}
