package app.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class AdImageLoader {
    public static void showBitmap(Bitmap bitmap, ImageView imageView, boolean isGif) {
        // A null bitmap does nothing and leaves the view unchanged.
        if (bitmap == null) {
            return;
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        loading.CacheStrategy cacheStrategy = loading.CacheStrategies.DEFAULT;
        Context context = requestManager.b;
        com.bumptech.glide.Glide engine = requestManager.a;
        // GIFs are decoded as GifDrawable and everything else as Drawable. Both use the same cache
        // strategy and scale transform.
        if (isGif) {
            request.BaseOptions builder = (com.bumptech.glide.RequestBuilder) new com.bumptech.glide.RequestBuilder(engine, requestManager, GifDrawable.class, context).v(com.bumptech.glide.RequestManager.l).A(bitmap).v((request.Options) new request.Options().cacheStrategy(cacheStrategy)).f();
            builder.getClass();
            ((com.bumptech.glide.RequestBuilder) builder.transform(scaling.ScaleStrategy.DEFAULT, new scaling.ScaleTransformation(), true)).y(imageView);
        } else {
            request.BaseOptions builder = (com.bumptech.glide.RequestBuilder) new com.bumptech.glide.RequestBuilder(engine, requestManager, Drawable.class, context).A(bitmap).v((request.Options) new request.Options().cacheStrategy(cacheStrategy)).f();
            builder.getClass();
            ((com.bumptech.glide.RequestBuilder) builder.transform(scaling.ScaleStrategy.DEFAULT, new scaling.ScaleTransformation(), true)).y(imageView);
        }
    }

    public static Object loadBitmap(Activity activity, String url, coroutines.Continuation continuation) {
        // A null or empty url returns null without starting a load.
        if (url != null && url.length() != 0) {
            Object empty =  coroutines.SafeContinuation.MARKER;
            final coroutines.Continuation resumeContinuation = com.bumptech.glide.c.r(continuation);
            coroutines.SafeContinuation helper = new coroutines.SafeContinuation(resumeContinuation);
            // The null check runs after the continuation wrapper is built and before any request
            // is made.
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.get(activity).f.f(activity);
            requestManager.getClass();

                Context context = requestManager.b;
                com.bumptech.glide.Glide engine = requestManager.a;
                com.bumptech.glide.RequestBuilder builder = new com.bumptech.glide.RequestBuilder(engine, requestManager, Bitmap.class, context).v(com.bumptech.glide.RequestManager.k).A(url);
                // The target resumes helper when the bitmap arrives or the load fails.
                builder.z(new ContinuationTarget(helper), builder);
            // This returns the result if the load already finished, or the suspend marker so the
            // caller waits.
            Object result = helper.getOrThrow();
            intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;

        }
        return null;
    }
}
