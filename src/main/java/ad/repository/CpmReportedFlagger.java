/*
 * Marks in AdLocalCache that the CPM access report has gone out, once the report call returns.
 * create drops the response, so only the fact that the call finished matters; invoke runs the body
 * once and returns its Unit.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CpmReportedFlagger extends SuspendLambda implements Function2<Object, Object, Object> {

    public CpmReportedFlagger(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public CpmReportedFlagger() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CpmReportedFlagger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CpmReportedFlagger) create((ApiResponse) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        // The flag is written as true and never cleared here, so repeat runs leave it unchanged.
        adLocalCache.setAccessCpmReported(true);
        return Unit.INSTANCE;
    }
}
