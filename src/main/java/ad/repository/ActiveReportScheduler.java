/*
 * Runs as a two-argument coroutine body after an active report call: it ignores the response,
 * marks the active report as sent in AdLocalCache and stores the time for the next report. Callers
 * go through invoke, which builds a fresh instance bound to the completion and runs it once.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

import java.util.Calendar;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ActiveReportScheduler extends SuspendLambda implements Function2<Object, Object, Object> {

    public ActiveReportScheduler(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public ActiveReportScheduler() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ActiveReportScheduler(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ActiveReportScheduler) create((ApiResponse) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        adLocalCache.setActiveReported(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // next report time: one day from now
        calendar.add(5, 1);
        adLocalCache.setReActiveReportTime(calendar.getTimeInMillis());
        return Unit.INSTANCE;
    }
}
