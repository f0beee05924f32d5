package app.mail.handlers;

import com.garnerex.mailmaster.ui.main.MainFragment;

import concurrency.CoroutineScope;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import runtime.Unit;

/**
 * Coroutine that selects position 0 in the main fragment's adapter.
 */
public final class ScrollTabToStartJob extends SuspendLambda implements Function2 {
    public final MainFragment fragment;

    public ScrollTabToStartJob(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollTabToStartJob(this.fragment, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ScrollTabToStartJob scrollTabToStartJob = (ScrollTabToStartJob) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        scrollTabToStartJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d.l(obj);
        // Index 0 is the first tab, so this assumes the adapter has at least one item.
        this.fragment.mailAdapter.n(0);
        return Unit.INSTANCE;
    }
}
