/*
 * Glide helpers for ad images. showBitmap puts an already decoded bitmap into an ImageView,
 * center-cropped, with automatic disk caching. loadBitmap suspends the calling coroutine until
 * Glide delivers a bitmap for a URL through a ContinuationTarget that wraps the coroutine.
 */
package app.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AdImageLoader {
    public static void showBitmap(Bitmap bitmap, ImageView imageView, boolean isGif) {
        // A null bitmap is a no-op, and the ImageView keeps whatever it showed before.
        if (bitmap == null) {
            return;
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC;
        // A bitmap is already decoded, so GIFs and everything else load as Drawable, with the same
        // cache strategy and scale transform.
        requestManager.asDrawable().load(bitmap).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(cacheStrategy)).centerCrop().into(imageView);
    }

    public static Object loadBitmap(Activity activity, String url, kotlin.coroutines.Continuation continuation) {
        // A null or empty URL returns null at once, without suspending or touching Glide.
        if (url != null && url.length() != 0) {
            // Intercepting makes the resume go through the caller's dispatcher.
            final kotlin.coroutines.Continuation resumeContinuation = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
            // SafeContinuation accepts a resume that happens before or after getOrThrow is
            // reached.
            kotlin.coroutines.SafeContinuation helper = new kotlin.coroutines.SafeContinuation(resumeContinuation);
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
                requestManager.asBitmap().load(url).into(new ContinuationTarget(helper));
            // This returns the bitmap if the target already resumed. Otherwise it returns the
            // suspension marker, and the caller waits for ContinuationTarget to resume helper.
            return helper.getOrThrow();

        }
        return null;
    }
}
