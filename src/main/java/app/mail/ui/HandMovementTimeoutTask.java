package app.mail.ui;

import app.continuation.ContinuationHandle;
import app.functions.ApiProvider;
import app.lambda.SuspendBlock;
import app.lang.UnitResult;
import app.scope.AdDisplayHandler;
import app.suspension.SuspendState;
import app.util.ToastHelper;

import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;

/**
 * Shows a network timeout toast on the hand-entry mail screen and leaves the screen open.
 */
public final class HandMovementTimeoutTask extends SuspendBlock implements ApiProvider {
	public final HandMovementAddMailActivity activity;

	public HandMovementTimeoutTask(HandMovementAddMailActivity handMovementAddMailActivity, ContinuationHandle completion) {
		super(2, completion);
		this.activity = handMovementAddMailActivity;
	}

	@Override
	public final ContinuationHandle create(Object value, ContinuationHandle completion) {
		return new HandMovementTimeoutTask(activity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A non-AdDisplayHandler first argument throws at the cast, though create ignores the
		// value.
		return ((HandMovementTimeoutTask) create((AdDisplayHandler) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		SuspendState count = SuspendState.COROUTINE_SUSPENDED;
		com.bumptech.glide.d.l(obj);
		ToastHelper.show(activity, "网络请求超时");
		return UnitResult.INSTANCE;
	}
}
