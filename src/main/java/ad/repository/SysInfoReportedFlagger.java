/*
 * Sets the system-info-reported flag in AdLocalCache after the system info report call completes.
 * The response is ignored: create only binds a fresh instance to the completion, and invoke runs
 * it once and returns its Unit.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SysInfoReportedFlagger extends SuspendLambda implements Function2<Object, Object, Object> {

    public SysInfoReportedFlagger(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public SysInfoReportedFlagger() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SysInfoReportedFlagger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SysInfoReportedFlagger) create((ApiResponse) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so the flag is set only when the coroutine resumes
        // normally.
        ResultKt.throwOnFailure(obj);
        AdLocalCache.INSTANCE.setSysInfoReported(true);
        return Unit.INSTANCE;
    }
}
