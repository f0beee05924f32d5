/*
 * Holds the loop-play setting string for each of four ad types, parsed through Gson with keys
 * equal to the property names, and copies them into AdLoopPlayCache. Any empty field is replaced
 * by one fixed fallback string, so the cache never receives an empty value from here.
 */
package com.welveno.android.ad.repository.model

import com.google.gson.annotations.SerializedName as c

import androidx.annotation.Keep

import com.welveno.android.ad.repository.localcache.AdLoopPlayCache

@Keep
data class AdLoopPlayBean(
    @c("videoLoopPlay") var videoLoopPlay: String = "",
    @c("feedLoopPlay") var feedLoopPlay: String = "",
    @c("splashLoopPlay") var splashLoopPlay: String = "",
    @c("insertLoopPlay") var insertLoopPlay: String = "",
) {

    /**
     * Each field is checked on its own, so an empty one falls back without affecting the others.
     * Only an exactly empty string triggers the fallback, and whitespace is stored as given.
     */
    fun save() {
        if (videoLoopPlay.isEmpty()) {
            AdLoopPlayCache.videoLoopPlay = "101001"
        } else {
            AdLoopPlayCache.videoLoopPlay = videoLoopPlay
        }
        if (feedLoopPlay.isEmpty()) {
            AdLoopPlayCache.feedLoopPlay = "101001"
        } else {
            AdLoopPlayCache.feedLoopPlay = feedLoopPlay
        }
        if (splashLoopPlay.isEmpty()) {
            AdLoopPlayCache.splashLoopPlay = "101001"
        } else {
            AdLoopPlayCache.splashLoopPlay = splashLoopPlay
        }
        if (insertLoopPlay.isEmpty()) {
            AdLoopPlayCache.insertLoopPlay = "101001"
        } else {
            AdLoopPlayCache.insertLoopPlay = insertLoopPlay
        }
    }
}
