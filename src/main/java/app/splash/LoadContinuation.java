/*
 * Continuation for LocalSplashLoader.loadAd. On resume it stores the result, sets the sign bit of
 * label and calls loadAd again with itself, so the loader continues from its saved label.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for LocalSplashLoader.loadAd: the last result and a resume label.
 */
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalSplashLoader loader;

    public LoadContinuation(LocalSplashLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a re-entry, so loadAd can tell a resume from a fresh call; the other
        // bits keep the resume point.
        label |= Integer.MIN_VALUE;
        return loader.loadAd(null, this);
    }
}
