/*
 * Records in AdLocalCache that the re-active report was sent once its API call finishes. create
 * discards the response and binds a fresh instance to the completion, and invoke runs that
 * instance's body a single time and returns its Unit.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ReActiveReportedFlagger extends SuspendLambda implements Function2<Object, Object, Object> {

    public ReActiveReportedFlagger(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public ReActiveReportedFlagger() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReActiveReportedFlagger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ReActiveReportedFlagger) create((ApiResponse) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        // Unlike the active report path, no next report time is stored here; only the flag is set.
        adLocalCache.setReActiveReported(true);
        return Unit.INSTANCE;
    }
}
