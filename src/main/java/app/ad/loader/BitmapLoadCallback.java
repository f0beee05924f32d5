/*
 * Bridges a Glide image request to a coroutine: the target resumes the stored continuation with
 * the loaded bitmap, or with null when the load fails or is cleared.
 */
package app.ad.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadCallback extends CustomTarget {
    public final Continuation continuation;

    public BitmapLoadCallback(ContinuationImpl continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // A clear also resumes with null, so a waiting caller receives no bitmap instead of
        // staying suspended.
        this.continuation.resumeWith(null);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // A failed load resumes with null, so callers must handle a missing bitmap.
        this.continuation.resumeWith(null);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The resource is cast to Bitmap, so the request must be one that loads bitmaps.
        this.continuation.resumeWith((Bitmap) obj);
    }
}
