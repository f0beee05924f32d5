/*
 * Suspending contract that loads an ad for an activity and yields a LoadResult.
 */
package app.ad.loader

import android.app.Activity

interface AdLoadAction {
    suspend fun loadAd(activity: Activity): LoadResult
}
