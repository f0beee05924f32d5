/*
 * Kotlin suspend lambda of two arguments whose body does nothing beyond surfacing a failed result;
 * invoking it builds a fresh instance and runs it at once.
 */
package ad.net;

import com.welveno.android.ad.network.ApiResponse;

import kotlin.Unit;

public final class ApiResponseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ApiResponseCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2, and the value argument is not stored, so every new instance
        // behaves the same.
        return new ApiResponseCoroutine(2, completion);
    }

    public final Object invoke(Object response, Object completion) {
        return ((ApiResponseCoroutine) create((ApiResponse) response, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
