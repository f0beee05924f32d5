/*
 * Coroutine body for the add-mail screen that shows a toast on the activity reporting a network
 * request timeout. create ignores its value and returns a fresh instance bound to the same
 * activity. invoke runs that instance straight away, so each launch shows one toast.
 */
package app.mail.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ToastUtils;

import com.garnerex.mailmaster.ui.add.AddMailActivity;

public final class AddMailTimeoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AddMailActivity activity;

	public AddMailTimeoutTask(AddMailActivity addMailActivity, Continuation completion) {
		super(2, completion);
		this.activity = addMailActivity;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new AddMailTimeoutTask(activity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument must be a CoroutineScope or the cast throws, even though create
		// never uses it.
		return ((AddMailTimeoutTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed resume result is rethrown here, before any toast is shown.
		kotlin.ResultKt.throwOnFailure(obj);
		ToastUtils.show(activity, "网络请求超时");
		return Unit.INSTANCE;
	}
}
