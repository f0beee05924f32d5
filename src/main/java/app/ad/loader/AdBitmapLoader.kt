package app.ad.loader

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * AdImageLoader as the Kotlin callers use it (AdSdkInitializer.imageLoader()): loadBitmap suspends
 * until Glide has the bitmap (null for an empty url), showBitmap puts it into an image view.
 */
object AdBitmapLoader {
    /**
     * The continuation reaches the loader uninterceptred, so it resumes on whichever thread Glide
     * calls the target from. A result that is not a Bitmap throws ClassCastException.
     */
    suspend fun loadBitmap(activity: Activity, url: String?): Bitmap? =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> AdImageLoader.loadBitmap(activity, url, continuation) } as Bitmap?

    fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) = AdImageLoader.showBitmap(bitmap, imageView, isGif)
}
