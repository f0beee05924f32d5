package app.ad.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import targets.ImageTarget;

/**
 * Bridges an image load to a coroutine by resuming with the bitmap.
 */
public final class BitmapLoadCallback extends ImageTarget {
    public final Continuation continuation;

    public BitmapLoadCallback(ContinuationImpl continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // A cleared load resumes with null, so callers must handle a missing bitmap.
        this.continuation.resumeWith(null);
    }

    @Override
    public final void onResourceReady(Object obj) {
        this.continuation.resumeWith((Bitmap) obj);
    }
}
