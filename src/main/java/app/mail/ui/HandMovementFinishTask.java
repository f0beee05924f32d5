package app.mail.ui;

import app.continuation.ContinuationHandle;
import app.functions.ApiProvider;
import app.lambda.SuspendBlock;
import app.lang.UnitResult;
import app.scope.AdDisplayHandler;
import app.suspension.SuspendState;

import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;

/**
 * Closes the hand-entry mail screen when run; nothing else happens, and the incoming value is not
 * used.
 */
public final class HandMovementFinishTask extends SuspendBlock implements ApiProvider {
	public final HandMovementAddMailActivity activity;

	public HandMovementFinishTask(HandMovementAddMailActivity handMovementAddMailActivity, ContinuationHandle completion) {
		super(2, completion);
		this.activity = handMovementAddMailActivity;
	}

	@Override
	public final ContinuationHandle create(Object value, ContinuationHandle completion) {
		return new HandMovementFinishTask(activity, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument is cast to AdDisplayHandler, so callers must pass one even though it
		// is discarded.
		return ((HandMovementFinishTask) create((AdDisplayHandler) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		SuspendState count = SuspendState.COROUTINE_SUSPENDED;
		com.bumptech.glide.d.l(obj);
		activity.finish();
		return UnitResult.INSTANCE;
	}
}
