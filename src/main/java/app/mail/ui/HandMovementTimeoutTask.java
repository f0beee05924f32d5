/*
 * Coroutine body that shows a network-timeout toast on the manual add-mail activity. create
 * discards its value and returns a fresh instance tied to the same activity. invoke runs that
 * instance at once, so every call shows exactly one toast unless the resume result is a failure.
 */
package app.mail.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ToastUtils;

import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;

public final class HandMovementTimeoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HandMovementAddMailActivity activity;

	public HandMovementTimeoutTask(HandMovementAddMailActivity handMovementAddMailActivity, Continuation completion) {
		super(2, completion);
		this.activity = handMovementAddMailActivity;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new HandMovementTimeoutTask(activity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A non-CoroutineScope first argument throws at the cast, though create ignores the
		// value.
		return ((HandMovementTimeoutTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.ResultKt.throwOnFailure(obj);
		// The message is a fixed string, so no error detail from the request reaches the user.
		ToastUtils.show(activity, "网络请求超时");
		return Unit.INSTANCE;
	}
}
