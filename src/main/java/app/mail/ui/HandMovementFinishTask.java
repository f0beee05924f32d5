/*
 * Coroutine body that finishes the manual add-mail activity when it runs. create ignores its value
 * and returns a new instance for the same activity, and invoke runs it immediately. Running it
 * again after the activity has finished simply calls finish once more.
 */
package app.mail.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;

public final class HandMovementFinishTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HandMovementAddMailActivity activity;

	public HandMovementFinishTask(HandMovementAddMailActivity handMovementAddMailActivity, Continuation completion) {
		super(2, completion);
		this.activity = handMovementAddMailActivity;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new HandMovementFinishTask(activity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument is cast to CoroutineScope, so callers must pass one even though it
		// is discarded.
		return ((HandMovementFinishTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed resume result is rethrown here, and in that case the activity is not finished.
		kotlin.ResultKt.throwOnFailure(obj);
		activity.finish();
		return Unit.INSTANCE;
	}
}
