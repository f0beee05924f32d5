package ad.net;

import com.welveno.android.ad.network.ApiResponse;

import intrinsics.CoroutineSingletons;

import unit.Unit;

/**
 * Default response transform. It ignores the response and completes with Unit without suspending.
 */
public final class ApiResponseCoroutine extends suspension.SuspendLambda implements functions.Function2 {
    public ApiResponseCoroutine(int arity, coroutines.Continuation completion) {
        super(arity, completion);
    }

    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        return new ApiResponseCoroutine(2, completion);
    }

    public final Object invoke(Object response, Object completion) {
        return ((ApiResponseCoroutine) create((ApiResponse) response, (coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so errors from resumption are not
        // silently dropped.
        com.bumptech.glide.d.l(result);
        return Unit.INSTANCE;
    }
}
