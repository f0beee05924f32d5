/*
 * Compiled form of a Kotlin suspend lambda that takes an API response and a continuation, and
 * whose body does nothing beyond the standard failure check.
 */
package app.network;

import com.welveno.android.extrainfo.network.ApiResponse;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Ignores the response; only rethrows a failed result.
public final class ApiResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Arity 2 matches Function2; the passed value is dropped because the body never reads the
      // response.
      return new ApiResponseHandler(2, completion);
   }

   @Override
   public final Object invoke(Object response, Object continuation) {
      ApiResponseHandler handler = (ApiResponseHandler)this.create((ApiResponse)response, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The body runs at once on a fresh instance, and because it never suspends, Unit is returned
      // directly.
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   public ApiResponseHandler(int arity, Continuation completion) {
      super(arity, completion);
   }
}
