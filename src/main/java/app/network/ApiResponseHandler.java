package app.network;

import com.welveno.android.extrainfo.network.ApiResponse;

import functions.Function2;

import lang.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingleton;

import lambdas.SuspendLambda;

// Ignores the response; only rethrows a failed result.
public final class ApiResponseHandler extends SuspendLambda implements Function2 {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Arity 2 matches the two-argument invoke; the incoming response is not kept.
      return new ApiResponseHandler(2, completion);
   }

   @Override
   public final Object invoke(Object response, Object continuation) {
      ApiResponseHandler handler = (ApiResponseHandler)this.create((ApiResponse)response, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // Runs the body once and always returns Unit, discarding its result.
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
      // On a failure result this rethrows the stored exception; otherwise it returns normally.
      com.bumptech.glide.d.l(result);
      return Unit.INSTANCE;
   }

   public ApiResponseHandler(int arity, Continuation completion) {
      super(arity, completion);
   }
}
