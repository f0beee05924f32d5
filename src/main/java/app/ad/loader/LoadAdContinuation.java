/*
 * Holds the suspended state of AdSdkInitializer.loadOaidAndReport. On resume it stores the result
 * and sets the top bit of label while keeping the lower bits. It then passes itself back into
 * loadOaidAndReport with a null first argument.
 */
package app.ad.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadAdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdSdkInitializer owner;

    public LoadAdContinuation(AdSdkInitializer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.loadOaidAndReport(null, this);
    }
}
