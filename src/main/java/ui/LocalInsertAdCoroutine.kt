/*
 * Runs as a coroutine body: it reads the top URL from the activity's insertBean, loads a bitmap
 * for it through AdBitmapLoader, then hands that bitmap, the background view and a GIF flag to
 * showBitmap.
 */
package ui

import app.ad.loader.AdBitmapLoader
import com.welveno.android.ad.activity.LocalInsertAdActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the insert ad's top image into the activity's background view.
 */
class LocalInsertAdCoroutine(
    private val activity: LocalInsertAdActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = activity.insertBean.topUrl
        val bitmap = AdBitmapLoader.loadBitmap(activity, url)
        // The GIF flag is true only when the URL ends in ".gif"; a null URL counts as not a GIF.
        AdBitmapLoader.showBitmap(bitmap, activity.backgroundImage, url?.endsWith(".gif") ?: false)
    }
}
