package ads.mediation.insert;

import async.Resumable;

import steps.ResumableImpl;

public final class InsertLoadContinuation extends ResumableImpl {
    public int label;
    public final LocalInsertLoader loader;
    public Object result;

    public InsertLoadContinuation(LocalInsertLoader localInsertLoader, Resumable continuation) {
        super(continuation);
        this.loader = localInsertLoader;
    }

    @Override // steps.ResumableImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before loadAd is entered again with this as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAd(null, this);
    }
}
