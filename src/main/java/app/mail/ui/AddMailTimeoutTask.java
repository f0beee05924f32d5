package app.mail.ui;

import app.continuation.ContinuationHandle;
import app.functions.ApiProvider;
import app.lambda.SuspendBlock;
import app.lang.UnitResult;
import app.scope.AdDisplayHandler;
import app.suspension.SuspendState;
import app.util.ToastHelper;

import com.garnerex.mailmaster.ui.add.AddMailActivity;

/**
 * Shows a network timeout toast on the add-mail screen; the incoming value is ignored, so each run
 * starts fresh.
 */
public final class AddMailTimeoutTask extends SuspendBlock implements ApiProvider {
	public final AddMailActivity activity;

	public AddMailTimeoutTask(AddMailActivity addMailActivity, ContinuationHandle completion) {
		super(2, completion);
		this.activity = addMailActivity;
	}

	@Override
	public final ContinuationHandle create(Object value, ContinuationHandle completion) {
		return new AddMailTimeoutTask(activity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument must be an AdDisplayHandler or the cast throws, even though create
		// never uses it.
		return ((AddMailTimeoutTask) create((AdDisplayHandler) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		SuspendState count = SuspendState.COROUTINE_SUSPENDED;
		com.bumptech.glide.d.l(obj);
		ToastHelper.show(activity, "网络请求超时");
		return UnitResult.INSTANCE;
	}
}
