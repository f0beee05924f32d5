/*
 * Completes an API call with no follow-up work: the response is discarded, and invokeSuspend only
 * rethrows a failed result before returning Unit.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class EmptyResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the only constructor, so callers supply the arity and completion themselves; create
     * always uses arity 2.
     */
    public EmptyResultHandler(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmptyResultHandler(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((EmptyResultHandler) create((ApiResponse) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        return Unit.INSTANCE;
    }
}
