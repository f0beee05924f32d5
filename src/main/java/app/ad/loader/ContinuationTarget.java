package app.ad.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.Continuation;

/**
 * The Glide target of AdImageLoader.loadBitmap: resumes the waiting caller with the bitmap, or with
 * null when the load fails.
 */
public final class ContinuationTarget extends CustomTarget<Bitmap> {
    private final Continuation continuation;

    public ContinuationTarget(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // From Java, a plain value passed to resumeWith counts as a successful result. A
        // continuation may be resumed only once, so at most one of these two callbacks may fire
        // per load.
        continuation.resumeWith(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        continuation.resumeWith(null);
    }

    /**
     * Nothing is released here, because the bitmap has already been handed to the caller.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
