/*
 * Continuation state for a suspended LocalInsertAdLoader.loadAd call: on resume it stores the
 * result, sets the sign bit of label and calls loadAd again with a null activity and itself.
 */
package ads.mediation.insert;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsertLoadContinuation extends ContinuationImpl {
    public int label;
    public final LocalInsertAdLoader loader;
    public Object result;

    public InsertLoadContinuation(LocalInsertAdLoader localInsertLoader, Continuation continuation) {
        super(continuation);
        this.loader = localInsertLoader;
    }

    @Override // steps.ResumableImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAd(null, this);
    }
}
