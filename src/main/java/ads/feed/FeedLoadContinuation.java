/*
 * Holds the suspended state of LocalFeedLoader.loadAd. On resume it stores the result, sets the
 * sign bit of label, and calls loadAd again with itself as the continuation.
 */
package ads.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FeedLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalFeedLoader loader;

    public FeedLoadContinuation(LocalFeedLoader localFeedLoader, Continuation continuation) {
        super(continuation);
        this.loader = localFeedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return loader.loadAd(null, this);
    }
}
